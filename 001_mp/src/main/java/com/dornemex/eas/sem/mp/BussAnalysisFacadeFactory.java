/*
 * Creates IBussAnalysisFacade objects through BOSObjectFactory using the type string
 * BussAnalysisFacade.getType returns, either remotely or locally for a Context or session id.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisFacadeFactory
{
    /**
     * Private, so only the static methods are used.
     */
    private BussAnalysisFacadeFactory()
    {
    }
    public static IBussAnalysisFacade getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D65BAC29"), IBussAnalysisFacade.class);
    }
    /**
     * Like getRemoteInstance, but also hands objectCtx to BOSObjectFactory.
     */
    public static IBussAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D65BAC29"), IBussAnalysisFacade.class, objectCtx);
    }
    /**
     * No interface class is passed for local creation, so a created object lacking
     * IBussAnalysisFacade fails the cast.
     */
    public static IBussAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussAnalysisFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D65BAC29"));
    }
    public static IBussAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D65BAC29"));
    }
}
