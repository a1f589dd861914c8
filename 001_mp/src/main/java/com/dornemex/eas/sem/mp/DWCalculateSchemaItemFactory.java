/*
 * Creates IDWCalculateSchemaItem instances remotely, or locally from a Context or a session id.
 * Every method builds its BOSObjectType from the literal also returned by
 * DWCalculateSchemaItem.getType, so the two must change together.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DWCalculateSchemaItemFactory
{
    private DWCalculateSchemaItemFactory()
    {
    }
    /**
     * The remote variants pass IDWCalculateSchemaItem.class along with the type. The local ones
     * below rely on the cast alone to confirm the interface.
     */
    public static IDWCalculateSchemaItem getRemoteInstance() throws BOSException
    {
        return (IDWCalculateSchemaItem)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("284B489B"), IDWCalculateSchemaItem.class);
    }
    public static IDWCalculateSchemaItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDWCalculateSchemaItem)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("284B489B"), IDWCalculateSchemaItem.class, objectCtx);
    }
    public static IDWCalculateSchemaItem getLocalInstance(Context ctx) throws BOSException
    {
        return (IDWCalculateSchemaItem)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("284B489B"));
    }
    public static IDWCalculateSchemaItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IDWCalculateSchemaItem)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("284B489B"));
    }
}
