/*
 * Creates IBussAnalysisThemeReport objects via BOSObjectFactory with the type string that
 * BussAnalysisThemeReport.getType returns, remotely or locally for a Context or session id.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BussAnalysisThemeReportFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private BussAnalysisThemeReportFactory()
    {
    }
    public static IBussAnalysisThemeReport getRemoteInstance() throws BOSException
    {
        return (IBussAnalysisThemeReport)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A5DF622E"), IBussAnalysisThemeReport.class);
    }
    /**
     * objectCtx travels to BOSObjectFactory together with the type and interface.
     */
    public static IBussAnalysisThemeReport getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBussAnalysisThemeReport)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A5DF622E"), IBussAnalysisThemeReport.class, objectCtx);
    }
    /**
     * Local creation names no interface, so the cast throws ClassCastException if the object lacks
     * IBussAnalysisThemeReport.
     */
    public static IBussAnalysisThemeReport getLocalInstance(Context ctx) throws BOSException
    {
        return (IBussAnalysisThemeReport)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A5DF622E"));
    }
    public static IBussAnalysisThemeReport getLocalInstance(String sessionID) throws BOSException
    {
        return (IBussAnalysisThemeReport)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A5DF622E"));
    }
}
