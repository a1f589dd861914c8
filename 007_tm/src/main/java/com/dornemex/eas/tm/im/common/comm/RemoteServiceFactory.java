/*
 * Hands out IRemoteService objects through BOSObjectFactory, all bound to the type id "30038789"
 * that appears in each of the four methods, so a change must be made in all of them. Remote
 * proxies come with or without an object context, and local instances come from a server Context
 * or a session id. Any BOSException from creation passes straight to the caller.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RemoteServiceFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private RemoteServiceFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.IRemoteService getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IRemoteService) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("30038789"), com.dornemex.eas.tm.im.common.comm.IRemoteService.class);
    }
    /**
     * Same as getRemoteInstance, except that objectCtx is also handed to BOSObjectFactory.
     */
    public static com.dornemex.eas.tm.im.common.comm.IRemoteService getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IRemoteService) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("30038789"), com.dornemex.eas.tm.im.common.comm.IRemoteService.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.IRemoteService getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IRemoteService) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("30038789"));
    }
    public static com.dornemex.eas.tm.im.common.comm.IRemoteService getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IRemoteService) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("30038789"));
    }
}
