/*
 * Creates IEdgeGroup instances through BOSObjectFactory, using the same type string that
 * EdgeGroup.getType returns. The remote variants pass IEdgeGroup.class, while the local ones pass
 * a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EdgeGroupFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private EdgeGroupFactory()
    {
    }
    public static IEdgeGroup getRemoteInstance() throws BOSException
    {
        return (IEdgeGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9B5B9602"), IEdgeGroup.class);
    }
    /**
     * Works like getRemoteInstance but also passes objectCtx to the factory.
     */
    public static IEdgeGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IEdgeGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9B5B9602"), IEdgeGroup.class, objectCtx);
    }
    public static IEdgeGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IEdgeGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9B5B9602"));
    }
    public static IEdgeGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IEdgeGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9B5B9602"));
    }
}
