/*
 * Static factory for ITaxReportTemplate business objects, with all four methods keyed by the same
 * BOS object type string. Remote variants ask for a proxy implementing the interface, and local
 * variants create the object from a context or a session ID.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxReportTemplateFactory
{
    /**
     * Private constructor keeps the class static-only.
     */
    private TaxReportTemplateFactory()
    {
    }
    public static ITaxReportTemplate getRemoteInstance() throws BOSException
    {
        return (ITaxReportTemplate) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9B933163"), ITaxReportTemplate.class);
    }
    public static ITaxReportTemplate getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxReportTemplate) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9B933163"), ITaxReportTemplate.class, objectCtx);
    }
    public static ITaxReportTemplate getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the result is cast directly to
        // ITaxReportTemplate.
        return (ITaxReportTemplate) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9B933163"));
    }
    public static ITaxReportTemplate getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxReportTemplate) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9B933163"));
    }
}
