/*
 * Static factory for IIMFreeMarker handles that cannot itself be instantiated. Every method wraps
 * one fixed type identifier string in a BOSObjectType and asks BOSObjectFactory for a remote
 * object, or for a local one tied to a Context or session ID. The result is cast to IIMFreeMarker.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMFreeMarkerFactory
{
    private IMFreeMarkerFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMFreeMarker getRemoteInstance() throws BOSException
    {
        // All four methods repeat the same identifier string. Changing one copy alone would make
        // the variants ask for different types.
        return (com.dornemex.eas.tm.im.common.comm.IIMFreeMarker) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6DE346B0"), com.dornemex.eas.tm.im.common.comm.IIMFreeMarker.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMFreeMarker getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // objectCtx is passed to the factory together with the type and the interface class.
        return (com.dornemex.eas.tm.im.common.comm.IIMFreeMarker) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6DE346B0"), com.dornemex.eas.tm.im.common.comm.IIMFreeMarker.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMFreeMarker getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants take only the type and a Context or session ID, not the interface
        // class.
        return (com.dornemex.eas.tm.im.common.comm.IIMFreeMarker) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6DE346B0"));
    }
    public static com.dornemex.eas.tm.im.common.comm.IIMFreeMarker getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.IIMFreeMarker) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6DE346B0"));
    }
}
