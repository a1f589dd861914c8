/*
 * A static-only access point that returns ICommunicationSet handles, all built for the same fixed
 * BOS type code. The remote variants go through the remote object factory, and the local ones
 * through a Context or a session ID.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CommunicationSetFactory
{
    /**
     * The private constructor stops the class from being instantiated.
     */
    private CommunicationSetFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.comm.ICommunicationSet getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ICommunicationSet) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A32A4672"), com.dornemex.eas.tm.im.common.comm.ICommunicationSet.class);
    }
    public static com.dornemex.eas.tm.im.common.comm.ICommunicationSet getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but binds the given object context to the remote handle.
        return (com.dornemex.eas.tm.im.common.comm.ICommunicationSet) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A32A4672"), com.dornemex.eas.tm.im.common.comm.ICommunicationSet.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.comm.ICommunicationSet getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ICommunicationSet) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A32A4672"));
    }
    public static com.dornemex.eas.tm.im.common.comm.ICommunicationSet getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.comm.ICommunicationSet) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A32A4672"));
    }
}
