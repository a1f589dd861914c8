package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Static factory for IItemType. Every method uses the same BOS type id, so edit all four together.
 */
public class ItemTypeFactory
{
    private ItemTypeFactory()
    {
    }
    public static IItemType getRemoteInstance() throws BOSException
    {
        return (IItemType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E55FA021"), IItemType.class);
    }
    public static IItemType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IItemType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E55FA021"), IItemType.class, objectCtx);
    }
    /**
     * Local instances run against the caller's Context or session id rather than through a remote
     * proxy.
     */
    public static IItemType getLocalInstance(Context ctx) throws BOSException
    {
        return (IItemType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E55FA021"));
    }
    public static IItemType getLocalInstance(String sessionID) throws BOSException
    {
        return (IItemType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E55FA021"));
    }
}
