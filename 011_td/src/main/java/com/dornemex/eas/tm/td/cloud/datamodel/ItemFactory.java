/*
 * Static factory for IItem business objects from the framework's object factory. It can create a
 * remote proxy, a remote proxy tied to an object context, or a local instance from a Context or
 * session id. Each method uses the same BOSObjectType key.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ItemFactory
{
    /**
     * Only the static methods are meant to be used.
     */
    private ItemFactory()
    {
    }
    public static IItem getRemoteInstance() throws BOSException
    {
        return (IItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("549B1847"), IItem.class);
    }
    public static IItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("549B1847"), IItem.class, objectCtx);
    }
    public static IItem getLocalInstance(Context ctx) throws BOSException
    {
        return (IItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("549B1847"));
    }
    public static IItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("549B1847"));
    }
}
