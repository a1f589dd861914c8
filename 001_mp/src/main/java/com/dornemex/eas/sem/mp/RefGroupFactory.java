/*
 * Static helpers returning IRefGroup objects from BOSObjectFactory, as remote proxies or as local
 * objects bound to a Context or session ID; all of them build the BOSObjectType that
 * RefGroup.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RefGroupFactory
{
    /**
     * Private, so the class serves only through static calls.
     */
    private RefGroupFactory()
    {
    }
    public static IRefGroup getRemoteInstance() throws BOSException
    {
        return (IRefGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3AFFDA6C"), IRefGroup.class);
    }
    /**
     * Passes the given object context to BOSObjectFactory along with the type and interface.
     */
    public static IRefGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRefGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3AFFDA6C"), IRefGroup.class, objectCtx);
    }
    public static IRefGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IRefGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3AFFDA6C"));
    }
    public static IRefGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IRefGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3AFFDA6C"));
    }
}
