/*
 * Creates IDWCalculateSchema instances, either as remote objects or as local ones tied to a
 * Context or a session id. All four methods build the BOSObjectType from one literal that must
 * match DWCalculateSchema.getType. The private constructor leaves the class usable only through
 * its static methods.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DWCalculateSchemaFactory
{
    private DWCalculateSchemaFactory()
    {
    }
    public static IDWCalculateSchema getRemoteInstance() throws BOSException
    {
        return (IDWCalculateSchema)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4371E7C7"), IDWCalculateSchema.class);
    }
    public static IDWCalculateSchema getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDWCalculateSchema)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4371E7C7"), IDWCalculateSchema.class, objectCtx);
    }
    /**
     * The local calls receive no interface class, so only the cast checks the created object's
     * type.
     */
    public static IDWCalculateSchema getLocalInstance(Context ctx) throws BOSException
    {
        return (IDWCalculateSchema)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4371E7C7"));
    }
    public static IDWCalculateSchema getLocalInstance(String sessionID) throws BOSException
    {
        return (IDWCalculateSchema)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4371E7C7"));
    }
}
