/*
 * Static factory for IItemDimMergeEntry objects through BOSObjectFactory, as remote proxies or as
 * local objects. All four methods repeat one type code, so any change must be made everywhere it
 * appears.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ItemDimMergeEntryFactory
{
    /**
     * The private constructor leaves only the static methods.
     */
    private ItemDimMergeEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("00A7B28C"), com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry.class);
    }
    /**
     * Like getRemoteInstance, but hands objectCtx to the remote object.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("00A7B28C"), com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance tied to a server Context.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("00A7B28C"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance found by session ID instead.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IItemDimMergeEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("00A7B28C"));
    }
}
