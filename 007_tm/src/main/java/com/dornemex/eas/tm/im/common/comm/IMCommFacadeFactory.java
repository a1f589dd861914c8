/*
 * Static factory for IIMCommFacade handles that cannot itself be instantiated. Every method wraps
 * the same identifier string, the one IMCommFacade.getType returns, in a BOSObjectType.
 * BOSObjectFactory then resolves that type to a remote object, or to a local one bound to a
 * Context or a session ID. The result is cast to IIMCommFacade.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMCommFacadeFactory
{
    private IMCommFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMCommFacade getRemoteInstance() throws BOSException
    {
        // The remote variants pass the interface class along with the type, while the local
        // variants pass only the type.
        return (com.dornemex.eas.tm.im.common.comm.IIMCommFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AE7C03B0"), com.dornemex.eas.tm.im.common.comm.IIMCommFacade.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMCommFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, except objectCtx is also handed to the factory.
        return (com.dornemex.eas.tm.im.common.comm.IIMCommFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AE7C03B0"), com.dornemex.eas.tm.im.common.comm.IIMCommFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMCommFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IIMCommFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AE7C03B0"));
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMCommFacade getLocalInstance(String sessionID) throws BOSException
    {
        // Binds the local object to a session ID instead of a Context.
        return (com.dornemex.eas.tm.im.common.comm.IIMCommFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AE7C03B0"));
    }
}
