/*
 * Static factory for IItemDimension business objects, returning either a remote proxy or a local
 * instance created from a Context or a session id. All four methods use the same BOSObjectType
 * key, so they differ only in where the object lives and how its context is supplied.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ItemDimensionFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private ItemDimensionFactory()
    {
    }
    public static IItemDimension getRemoteInstance() throws BOSException
    {
        return (IItemDimension) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6F256730"), IItemDimension.class);
    }
    public static IItemDimension getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // This variant binds the remote proxy to the given object context.
        return (IItemDimension) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6F256730"), IItemDimension.class, objectCtx);
    }
    public static IItemDimension getLocalInstance(Context ctx) throws BOSException
    {
        return (IItemDimension) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6F256730"));
    }
    public static IItemDimension getLocalInstance(String sessionID) throws BOSException
    {
        return (IItemDimension) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6F256730"));
    }
}
