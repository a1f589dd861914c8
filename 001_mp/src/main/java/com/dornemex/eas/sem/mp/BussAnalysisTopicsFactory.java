/*
 * Static source of IBussAnalysisTopics instances. Remote lookups pass the interface class to
 * BOSObjectFactory, local ones pass a Context or a session ID, and all four use the type code that
 * BussAnalysisTopics.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisTopicsFactory
{
    /**
     * The private constructor leaves the static methods as the only way to use this class.
     */
    private BussAnalysisTopicsFactory()
    {
    }
    public static IBussAnalysisTopics getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisTopics)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("002490DE"), IBussAnalysisTopics.class);
    }
    public static IBussAnalysisTopics getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisTopics)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("002490DE"), IBussAnalysisTopics.class, objectCtx);
    }
    public static IBussAnalysisTopics getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussAnalysisTopics)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("002490DE"));
    }
    public static IBussAnalysisTopics getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisTopics)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("002490DE"));
    }
}
