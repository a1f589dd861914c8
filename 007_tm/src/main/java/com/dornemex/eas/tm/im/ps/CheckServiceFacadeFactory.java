/*
 * Static factory for ICheckServiceFacade. The remote methods ask BOSObjectFactory for a proxy of
 * the interface by type key, optionally with an object Context. The local methods build the object
 * from a Context or a session ID.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckServiceFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private CheckServiceFacadeFactory()
    {
    }
    public static ICheckServiceFacade getRemoteInstance() throws BOSException
    {
        return (ICheckServiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("28525805"), ICheckServiceFacade.class);
    }

    public static ICheckServiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckServiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("28525805"), ICheckServiceFacade.class, objectCtx);
    }
    public static ICheckServiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckServiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("28525805"));
    }
    public static ICheckServiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckServiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("28525805"));
    }
}
