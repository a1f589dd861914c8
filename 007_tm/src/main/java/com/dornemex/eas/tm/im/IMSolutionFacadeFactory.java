/*
 * Static factory that hands out IIMSolutionFacade instances for type key "3272E6FE", the same key
 * IMSolutionFacade.getType returns. The remote variants ask BOSObjectFactory for an object cast to
 * the interface, and the local variants build one from either a Context or a session ID string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMSolutionFacadeFactory
{
    /**
     * Private so that the class is used only through its static methods.
     */
    private IMSolutionFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIMSolutionFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMSolutionFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3272E6FE") ,IIMSolutionFacade.class);
    }
    /**
     * Same as getRemoteInstance, but it also hands objectCtx to the factory.
     */
    public static com.dornemex.eas.tm.im.IIMSolutionFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMSolutionFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3272E6FE") ,IIMSolutionFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IIMSolutionFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMSolutionFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3272E6FE"));
    }
    public static com.dornemex.eas.tm.im.IIMSolutionFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMSolutionFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3272E6FE"));
    }
}
