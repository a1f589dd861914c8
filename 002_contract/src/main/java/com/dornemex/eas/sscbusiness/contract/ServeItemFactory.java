/*
 * Creates IServeItem objects through BOSObjectFactory, remotely with or without an object Context,
 * or locally from a Context or session ID. The four methods share one type string and cast each
 * result to IServeItem.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ServeItemFactory
{
    private ServeItemFactory()
    {
    }
    public static IServeItem getRemoteInstance() throws BOSException
    {
        return (IServeItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EBF254C9"), IServeItem.class);
    }
    public static IServeItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IServeItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EBF254C9"), IServeItem.class, objectCtx);
    }
    public static IServeItem getLocalInstance(Context ctx) throws BOSException
    {
        return (IServeItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EBF254C9"));
    }
    /**
     * This overload differs from the Context one only in what it passes to createBOSObject.
     */
    public static IServeItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IServeItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EBF254C9"));
    }

}
