/*
 * Static factory returning IRiskScreeningRecordFacade instances from BOSObjectFactory. It gives
 * remote objects, with or without an object Context, or local objects tied to a Context or a
 * session ID. Each method repeats the key that RiskScreeningRecordFacade.getType returns, so a
 * change there must be made here too.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RiskScreeningRecordFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private RiskScreeningRecordFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FE962CF7"), IRiskScreeningRecordFacade.class);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Unlike getRemoteInstance, this hands objectCtx to BOSObjectFactory along with the type
        // key and interface.
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FE962CF7"), IRiskScreeningRecordFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FE962CF7"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IRiskScreeningRecordFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FE962CF7"));
    }
}
