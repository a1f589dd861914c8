/*
 * Static factory for IEdgeParam. Each method asks BOSObjectFactory for an object with the type
 * string that EdgeParam.getType also returns, then casts it to IEdgeParam.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EdgeParamFactory
{
    /**
     * Private constructor, since the class has only static methods.
     */
    private EdgeParamFactory()
    {
    }
    public static IEdgeParam getRemoteInstance() throws BOSException
    {
        return (IEdgeParam)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9BD2B810"), IEdgeParam.class);
    }
    public static IEdgeParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IEdgeParam)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9BD2B810"), IEdgeParam.class, objectCtx);
    }
    /**
     * The local variants pass a Context or a session ID instead of the interface class that the
     * remote variants supply.
     */
    public static IEdgeParam getLocalInstance(Context ctx) throws BOSException
    {
        return (IEdgeParam)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9BD2B810"));
    }
    public static IEdgeParam getLocalInstance(String sessionID) throws BOSException
    {
        return (IEdgeParam)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9BD2B810"));
    }
}
