/*
 * Static entry points returning an ITaxLeadTime for the same object type TaxLeadTime reports,
 * remotely or locally via a context or session ID; the class cannot be instantiated.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxLeadTimeFactory
{
    private TaxLeadTimeFactory()
    {        
    }

    public static ITaxLeadTime getRemoteInstance() throws BOSException
    {
        // The cast throws ClassCastException if the factory returns an object that does not
        // implement ITaxLeadTime.
        return (ITaxLeadTime) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F25E9302"), ITaxLeadTime.class);
    }

    public static ITaxLeadTime getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxLeadTime) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F25E9302"), ITaxLeadTime.class, objectCtx);
    }

    public static ITaxLeadTime getLocalInstance(Context ctx) throws BOSException
    {
        // Local variants call createBOSObject without an interface class, so the cast alone
        // enforces the return type.
        return (ITaxLeadTime) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F25E9302"));
    }

    public static ITaxLeadTime getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxLeadTime) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F25E9302"));
    }

    
}
