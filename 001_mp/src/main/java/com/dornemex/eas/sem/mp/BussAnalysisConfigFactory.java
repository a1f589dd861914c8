/*
 * Creates IBussAnalysisConfig objects through BOSObjectFactory for the type string
 * BussAnalysisConfig.getType also returns, either as a remote object or as a local one bound to a
 * Context or session id.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisConfigFactory
{
    /**
     * Private, so the class serves only its static methods.
     */
    private BussAnalysisConfigFactory()
    {
    }
    public static IBussAnalysisConfig getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisConfig)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3C14408C"), IBussAnalysisConfig.class);
    }
    public static IBussAnalysisConfig getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisConfig)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3C14408C"), IBussAnalysisConfig.class, objectCtx);
    }
    /**
     * Local creation passes no interface class, so the cast throws ClassCastException if the
     * created object lacks IBussAnalysisConfig.
     */
    public static IBussAnalysisConfig getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussAnalysisConfig)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3C14408C"));
    }
    public static IBussAnalysisConfig getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisConfig)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3C14408C"));
    }
}
