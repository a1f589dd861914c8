/*
 * Static factory returning IRiskScreeningAnalysisFacade instances from BOSObjectFactory. It gives
 * remote objects, with or without an object Context, or local objects tied to a Context or a
 * session ID. All four methods use the key that RiskScreeningAnalysisFacade.getType returns, so
 * the two strings must be kept equal.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RiskScreeningAnalysisFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private RiskScreeningAnalysisFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5F0F2442"), IRiskScreeningAnalysisFacade.class);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5F0F2442"), IRiskScreeningAnalysisFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The result is cast, so whatever type is registered under this key must implement
        // IRiskScreeningAnalysisFacade, or a ClassCastException follows.
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5F0F2442"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningAnalysisFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5F0F2442"));
    }
}
