/*
 * Static creator for IPwyServiceFacade instances: remote, remote with an object context, or local
 * from a Context or a session ID. Each method uses the same type id that PwyServiceFacade.getType
 * returns, so both places must change together.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PwyServiceFacadeFactory
{
    /**
     * Private, since only the static creators are meant to be used.
     */
    private PwyServiceFacadeFactory()
    {
    }
    public static IPwyServiceFacade getRemoteInstance() throws BOSException
    {
        return (IPwyServiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7713A343"), IPwyServiceFacade.class);
    }
    public static IPwyServiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IPwyServiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7713A343"), IPwyServiceFacade.class, objectCtx);
    }
    public static IPwyServiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IPwyServiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7713A343"));
    }
    public static IPwyServiceFacade getLocalInstance(String sessionID) throws BOSException
	      {
	            return (IPwyServiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7713A343"));
	      }
}
