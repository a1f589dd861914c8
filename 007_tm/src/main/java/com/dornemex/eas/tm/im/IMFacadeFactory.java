/*
 * Creates IIMFacade instances from the type code "9EEA2725", which must match IMFacade.getType.
 * Two methods return a remote proxy and two return a local object built from a context or a
 * session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMFacadeFactory
{
    /**
     * The private constructor keeps the class to its static methods only.
     */
    private IMFacadeFactory()
    {
    }
    /**
     * Builds a remote object from the type code and the interface class, then casts it to
     * IIMFacade.
     */
    public static com.dornemex.eas.tm.im.IIMFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9EEA2725"), com.dornemex.eas.tm.im.IIMFacade.class);
    }

    /**
     * This variant also passes objectCtx to the remote creation call.
     */
    public static com.dornemex.eas.tm.im.IIMFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9EEA2725"), com.dornemex.eas.tm.im.IIMFacade.class, objectCtx);
    }

    /**
     * The local forms take a Context or a session ID instead of the interface class.
     */
    public static com.dornemex.eas.tm.im.IIMFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9EEA2725"));
    }
    public static com.dornemex.eas.tm.im.IIMFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9EEA2725"));
    }
}
