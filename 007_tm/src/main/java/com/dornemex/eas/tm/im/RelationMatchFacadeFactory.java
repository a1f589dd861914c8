/*
 * Static-only factory for IRelationMatchFacade objects of type D32B605C; the private constructor
 * blocks instances. Remote creation takes the interface class, optionally with an object context.
 * Local creation takes either a Context or a session id. Each call builds a new object.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RelationMatchFacadeFactory
{
    private RelationMatchFacadeFactory()
    {
    }
    public static IRelationMatchFacade getRemoteInstance() throws BOSException
    {
        return (IRelationMatchFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D32B605C"), IRelationMatchFacade.class);
    }
    public static IRelationMatchFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRelationMatchFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D32B605C"), IRelationMatchFacade.class, objectCtx);
    }
    public static IRelationMatchFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IRelationMatchFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D32B605C"));
    }
    public static IRelationMatchFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IRelationMatchFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D32B605C"));
    }
}
