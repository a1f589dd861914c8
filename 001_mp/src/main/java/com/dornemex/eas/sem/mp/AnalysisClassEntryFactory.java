/*
 * Creates IAnalysisClassEntry objects through static methods. The two remote variants go through
 * BOSObjectFactory's remote creation, one of them with an object context, and the two local
 * variants create the object from a Context or from a session id. All four use the same fixed type
 * key that AnalysisClassEntry.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AnalysisClassEntryFactory
{
    /**
     * The private constructor limits this class to its static methods.
     */
    private AnalysisClassEntryFactory()
    {
    }
    public static IAnalysisClassEntry getRemoteInstance() throws BOSException
    {
        return (IAnalysisClassEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6809DF3F"), IAnalysisClassEntry.class);
    }
    public static IAnalysisClassEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAnalysisClassEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6809DF3F"), IAnalysisClassEntry.class, objectCtx);
    }
    public static IAnalysisClassEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IAnalysisClassEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6809DF3F"));
    }
    public static IAnalysisClassEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IAnalysisClassEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6809DF3F"));
    }
}
