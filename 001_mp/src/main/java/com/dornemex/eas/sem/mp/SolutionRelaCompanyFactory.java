/*
 * Supplies ISolutionRelaCompany instances from BOSObjectFactory. getRemoteInstance returns a
 * remote proxy, and getRemoteInstanceWithObjectContext binds that proxy to the given context. The
 * getLocalInstance overloads build a local instance from a Context or a session ID. The type
 * literal is the same one that SolutionRelaCompany.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SolutionRelaCompanyFactory
{
    /**
     * The constructor is private, so the class is never instantiated and only its static methods
     * are called.
     */
    private SolutionRelaCompanyFactory()
    {
    }
    public static ISolutionRelaCompany getRemoteInstance() throws BOSException
    {
        return (ISolutionRelaCompany)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("064E287C"), ISolutionRelaCompany.class);
    }
    public static ISolutionRelaCompany getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISolutionRelaCompany)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("064E287C"), ISolutionRelaCompany.class, objectCtx);
    }
    public static ISolutionRelaCompany getLocalInstance(Context ctx) throws BOSException
    {
        return (ISolutionRelaCompany)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("064E287C"));
    }
    public static ISolutionRelaCompany getLocalInstance(String sessionID) throws BOSException
    {
        return (ISolutionRelaCompany)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("064E287C"));
    }
}
