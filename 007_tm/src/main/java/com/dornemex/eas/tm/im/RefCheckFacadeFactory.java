/*
 * Static-only factory for IRefCheckFacade objects of type 3931A856; it cannot be instantiated. The
 * remote methods take the interface class, with or without an object context. The local methods
 * create the object from a Context or from a session id.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RefCheckFacadeFactory
{
    private RefCheckFacadeFactory()
    {
    }
    public static IRefCheckFacade getRemoteInstance() throws BOSException
    {
        return (IRefCheckFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3931A856"), IRefCheckFacade.class);
    }
    public static IRefCheckFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRefCheckFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3931A856"), IRefCheckFacade.class, objectCtx);
    }
    public static IRefCheckFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IRefCheckFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3931A856"));
    }
    public static IRefCheckFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IRefCheckFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3931A856"));
    }
}
