/*
 * Hands out IPwyServiceReWriteFacade objects through BOSObjectFactory, all bound to the single
 * type id "6F768A5D". Callers pick a remote proxy, with or without an object context, or a local
 * instance resolved from a server Context or a session id. Each method only builds the object and
 * casts it to the interface, letting any BOSException pass up to the caller.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PwyServiceReWriteFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods and never instantiated.
     */
    private PwyServiceReWriteFacadeFactory()
    {
    }
    /**
     * The remote variants also pass the interface class to BOSObjectFactory; the local variants
     * pass only the type id.
     */
    public static com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6F768A5D"), com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6F768A5D"), com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6F768A5D"));
    }
    public static com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IPwyServiceReWriteFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6F768A5D"));
    }
}
