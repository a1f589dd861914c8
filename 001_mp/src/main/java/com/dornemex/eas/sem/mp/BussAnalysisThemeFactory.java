/*
 * Creates IBussAnalysisTheme objects via BOSObjectFactory with the type string of
 * BussAnalysisTheme.getType, remotely or locally for a Context or session id.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisThemeFactory
{
    /**
     * Private, leaving only the static methods.
     */
    private BussAnalysisThemeFactory()
    {
    }
    public static IBussAnalysisTheme getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisTheme)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D6DC78DF"), IBussAnalysisTheme.class);
    }
    /**
     * objectCtx goes to BOSObjectFactory alongside the type and interface.
     */
    public static IBussAnalysisTheme getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisTheme)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D6DC78DF"), IBussAnalysisTheme.class, objectCtx);
    }
    /**
     * Local creation passes no interface class; an object lacking IBussAnalysisTheme fails the
     * cast with ClassCastException.
     */
    public static IBussAnalysisTheme getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussAnalysisTheme)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D6DC78DF"));
    }
    public static IBussAnalysisTheme getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisTheme)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D6DC78DF"));
    }
}
