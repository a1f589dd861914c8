/*
 * Static factory for IGovernmentNotice: the remote methods obtain a proxy for that interface from
 * BOSObjectFactory, optionally with an object Context, and the local methods create the object
 * from a Context or a session ID. Every method uses the type key that GovernmentNotice.getType
 * returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class GovernmentNoticeFactory
{
    /**
     * Not instantiable; use the static methods.
     */
    private GovernmentNoticeFactory()
    {
    }
    public static IGovernmentNotice getRemoteInstance() throws BOSException
    {
        return (IGovernmentNotice)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("CA69535D"), IGovernmentNotice.class);
    }
    /**
     * Works like getRemoteInstance, but also hands objectCtx to the factory.
     */
    public static IGovernmentNotice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IGovernmentNotice)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("CA69535D"), IGovernmentNotice.class, objectCtx);
    }
    public static IGovernmentNotice getLocalInstance(Context ctx) throws BOSException
    {
        return (IGovernmentNotice)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("CA69535D"));
    }
    public static IGovernmentNotice getLocalInstance(String sessionID) throws BOSException
    {
        return (IGovernmentNotice)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("CA69535D"));
    }
}
