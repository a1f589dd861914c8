/*
 * Static factory for IItemDimensionEntry business objects obtained from the framework's object
 * factory. It returns either a remote proxy or a local instance bound to a Context or a session
 * id. All four methods build the same BOSObjectType key, so they differ only in where the object
 * runs and how its context is supplied.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ItemDimensionEntryFactory
{
    /**
     * The private constructor leaves only the static methods for use.
     */
    private ItemDimensionEntryFactory()
    {
    }
    public static IItemDimensionEntry getRemoteInstance() throws BOSException
    {
        // The remote variants also pass the interface class, which the local variants do not.
        return (IItemDimensionEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("590BAF22"), IItemDimensionEntry.class);
    }
    public static IItemDimensionEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IItemDimensionEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("590BAF22"), IItemDimensionEntry.class, objectCtx);
    }
    public static IItemDimensionEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IItemDimensionEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("590BAF22"));
    }
    public static IItemDimensionEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IItemDimensionEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("590BAF22"));
    }
}
