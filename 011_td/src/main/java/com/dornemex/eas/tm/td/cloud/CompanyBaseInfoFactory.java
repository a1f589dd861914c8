/*
 * Static entry point for obtaining ICompanyBaseInfo instances, either remote or local to a given
 * context or session. Every method builds the same type id and casts the BOSObjectFactory result
 * to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CompanyBaseInfoFactory
{
    /**
     * The private constructor prevents instances, so the class is used only through its static
     * methods.
     */
    private CompanyBaseInfoFactory(){}
    public static ICompanyBaseInfo getRemoteInstance() throws BOSException
    {
        // The remote form takes no context; the variant below passes objectCtx through to the
        // created object.
        return (ICompanyBaseInfo) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("30C6BD08"), ICompanyBaseInfo.class);
    }
    public static ICompanyBaseInfo getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICompanyBaseInfo) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("30C6BD08"), ICompanyBaseInfo.class, objectCtx);
    }
    public static ICompanyBaseInfo getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms bind the new object to a context or a session id instead of creating a
        // remote proxy.
        return (ICompanyBaseInfo) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("30C6BD08"));
    }
    public static ICompanyBaseInfo getLocalInstance(String sessionID) throws BOSException
    {
        return (ICompanyBaseInfo) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("30C6BD08"));
    }
}
