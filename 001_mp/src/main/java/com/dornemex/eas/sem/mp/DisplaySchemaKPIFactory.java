/*
 * Creates IDisplaySchemaKPI instances through BOSObjectFactory, as remote proxies or as local
 * objects bound to a Context or a session ID. Each method uses the literal from
 * DisplaySchemaKPI.getType, so all of them resolve the same business object.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DisplaySchemaKPIFactory
{
    /**
     * The private constructor allows access only through the static methods.
     */
    private DisplaySchemaKPIFactory()
    {
    }
    public static IDisplaySchemaKPI getRemoteInstance() throws BOSException
    {
        return (IDisplaySchemaKPI)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6AF42861"), IDisplaySchemaKPI.class);
    }
    public static IDisplaySchemaKPI getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDisplaySchemaKPI)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6AF42861"), IDisplaySchemaKPI.class, objectCtx);
    }
    public static IDisplaySchemaKPI getLocalInstance(Context ctx) throws BOSException
    {
        // Builds from the caller's Context. The overload below uses a session ID instead.
        return (IDisplaySchemaKPI)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6AF42861"));
    }
    public static IDisplaySchemaKPI getLocalInstance(String sessionID) throws BOSException
    {
        return (IDisplaySchemaKPI)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6AF42861"));
    }
}
