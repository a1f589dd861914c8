/*
 * Hands out IBussAnalysisThemeTree objects through BOSObjectFactory, always under one
 * BOSObjectType code. The remote methods also pass the interface class, and one of them adds an
 * object Context. The local methods take either a Context or a session ID string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisThemeTreeFactory
{
    private BussAnalysisThemeTreeFactory()
    {
    }
    public static IBussAnalysisThemeTree getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisThemeTree)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("909821AF"), IBussAnalysisThemeTree.class);
    }
    public static IBussAnalysisThemeTree getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisThemeTree)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("909821AF"), IBussAnalysisThemeTree.class, objectCtx);
    }
    public static IBussAnalysisThemeTree getLocalInstance(Context ctx) throws BOSException
    {
        // Each method builds its own BOSObjectType from the literal, so all four literals must
        // change together or the methods will resolve different types.
        return (IBussAnalysisThemeTree)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("909821AF"));
    }
    public static IBussAnalysisThemeTree getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisThemeTree)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("909821AF"));
    }
}
