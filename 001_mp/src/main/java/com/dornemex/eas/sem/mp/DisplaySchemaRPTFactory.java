/*
 * Hands out IDisplaySchemaRPT instances through BOSObjectFactory, with all four methods keyed by
 * the same BOSObjectType string. The remote methods also pass the interface class, while the local
 * ones pass a Context or a session ID instead. Each result is cast to IDisplaySchemaRPT before it
 * is returned.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DisplaySchemaRPTFactory
{
    /**
     * The private constructor means the class cannot be instantiated from outside, so it is used
     * only through its static methods.
     */
    private DisplaySchemaRPTFactory()
    {
    }
    public static IDisplaySchemaRPT getRemoteInstance() throws BOSException
    {
        return (IDisplaySchemaRPT)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6AF442B3"), IDisplaySchemaRPT.class);
    }
    public static IDisplaySchemaRPT getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDisplaySchemaRPT)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6AF442B3"), IDisplaySchemaRPT.class, objectCtx);
    }
    public static IDisplaySchemaRPT getLocalInstance(Context ctx) throws BOSException
    {
        return (IDisplaySchemaRPT)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6AF442B3"));
    }
    public static IDisplaySchemaRPT getLocalInstance(String sessionID) throws BOSException
    {
        return (IDisplaySchemaRPT)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6AF442B3"));
    }
}
