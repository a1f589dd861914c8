package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * Static factory for IItemMapping; the private constructor blocks instances. All four methods
 * share one BOS type id.
 */
public class ItemMappingFactory
{
    private ItemMappingFactory()
    {
    }
    public static IItemMapping getRemoteInstance() throws BOSException
    {
        return (IItemMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EF3DFD18"), IItemMapping.class);
    }
    /**
     * Like getRemoteInstance, but carries the given object context.
     */
    public static IItemMapping getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IItemMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EF3DFD18"), IItemMapping.class, objectCtx);
    }
    public static IItemMapping getLocalInstance(Context ctx) throws BOSException
    {
        return (IItemMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EF3DFD18"));
    }
    public static IItemMapping getLocalInstance(String sessionID) throws BOSException
    {
        return (IItemMapping) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EF3DFD18"));
    }
}
