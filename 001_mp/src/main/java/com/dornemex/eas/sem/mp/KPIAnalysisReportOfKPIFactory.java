/*
 * Static factory for IKPIAnalysisReportOfKPI that cannot be instantiated. Remote objects come from
 * the interface class and local ones from a Context or a session id, all under the type string
 * that KPIAnalysisReportOfKPI.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIAnalysisReportOfKPIFactory
{
    private KPIAnalysisReportOfKPIFactory()
    {
    }
    public static IKPIAnalysisReportOfKPI getRemoteInstance() throws BOSException
    {
        return (IKPIAnalysisReportOfKPI)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5E435B79"), IKPIAnalysisReportOfKPI.class);
    }
    public static IKPIAnalysisReportOfKPI getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, except that objectCtx is also given to the object factory.
        return (IKPIAnalysisReportOfKPI)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5E435B79"), IKPIAnalysisReportOfKPI.class, objectCtx);
    }
    public static IKPIAnalysisReportOfKPI getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIAnalysisReportOfKPI)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5E435B79"));
    }
    /**
     * This overload is chosen for a String argument, while an uncast null matches the Context form
     * too and would not compile.
     */
    public static IKPIAnalysisReportOfKPI getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIAnalysisReportOfKPI)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5E435B79"));
    }
}
