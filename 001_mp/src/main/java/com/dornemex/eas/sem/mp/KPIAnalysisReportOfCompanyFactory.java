/*
 * Static factory for IKPIAnalysisReportOfCompany with a private constructor. Remote objects are
 * created from the interface class and local ones from a Context or a session id, all under the
 * type string that KPIAnalysisReportOfCompany.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIAnalysisReportOfCompanyFactory
{
    private KPIAnalysisReportOfCompanyFactory()
    {
    }
    public static IKPIAnalysisReportOfCompany getRemoteInstance() throws BOSException
    {
        return (IKPIAnalysisReportOfCompany)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1DAB09D2"), IKPIAnalysisReportOfCompany.class);
    }
    public static IKPIAnalysisReportOfCompany getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Works like getRemoteInstance, plus the objectCtx handed to the object factory.
        return (IKPIAnalysisReportOfCompany)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1DAB09D2"), IKPIAnalysisReportOfCompany.class, objectCtx);
    }
    public static IKPIAnalysisReportOfCompany getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIAnalysisReportOfCompany)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1DAB09D2"));
    }
    /**
     * A String selects this session-id form, while an uncast null would not compile because it
     * matches the Context overload too.
     */
    public static IKPIAnalysisReportOfCompany getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIAnalysisReportOfCompany)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1DAB09D2"));
    }
}
