/*
 * Static entry points that create IKPIAnalysisReportSet objects through BOSObjectFactory under the
 * type that KPIAnalysisReportSet.getType returns. There are two remote forms, one with and one
 * without an object context, and two local forms keyed by a Context or by a session ID string.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIAnalysisReportSetFactory
{
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private KPIAnalysisReportSetFactory()
    {
    }
    public static IKPIAnalysisReportSet getRemoteInstance() throws BOSException
    {
        // Remote creation also passes the interface class, which the local forms do not, and the
        // result is cast to IKPIAnalysisReportSet.
        return (IKPIAnalysisReportSet)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("31E9C08E"), IKPIAnalysisReportSet.class);
    }
    public static IKPIAnalysisReportSet getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIAnalysisReportSet)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("31E9C08E"), IKPIAnalysisReportSet.class, objectCtx);
    }
    public static IKPIAnalysisReportSet getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIAnalysisReportSet)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("31E9C08E"));
    }
    public static IKPIAnalysisReportSet getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIAnalysisReportSet)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("31E9C08E"));
    }
}
