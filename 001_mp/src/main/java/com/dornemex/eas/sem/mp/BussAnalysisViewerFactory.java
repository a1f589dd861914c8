/*
 * Creates IBussAnalysisViewer objects through BOSObjectFactory under a fixed type code shared with
 * BussAnalysisViewer.getType. Remote creation passes the interface class, optionally with an
 * object Context; local creation needs a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisViewerFactory
{
    private BussAnalysisViewerFactory()
    {
    }
    public static IBussAnalysisViewer getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisViewer)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E57EDE1E"), IBussAnalysisViewer.class);
    }
    public static IBussAnalysisViewer getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisViewer)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E57EDE1E"), IBussAnalysisViewer.class, objectCtx);
    }
    public static IBussAnalysisViewer getLocalInstance(Context ctx) throws BOSException
    {
        // The cast throws ClassCastException if BOSObjectFactory returns an object that does not
        // implement IBussAnalysisViewer.
        return (IBussAnalysisViewer)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E57EDE1E"));
    }
    public static IBussAnalysisViewer getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisViewer)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E57EDE1E"));
    }
}
