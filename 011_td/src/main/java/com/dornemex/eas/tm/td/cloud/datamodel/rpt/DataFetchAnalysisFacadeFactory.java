/*
 * Static factory that hands out IDataFetchAnalysisFacade instances from BOSObjectFactory. It gives
 * either remote objects, with or without an object Context, or local objects tied to a Context or
 * a session ID. Every method builds the same BOS type key that DataFetchAnalysisFacade.getType
 * returns, so the two must be changed together.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataFetchAnalysisFacadeFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private DataFetchAnalysisFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A88A0343"), IDataFetchAnalysisFacade.class);
    }
    /**
     * Unlike getRemoteInstance, this passes objectCtx on to BOSObjectFactory with the type key.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A88A0343"), IDataFetchAnalysisFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The two getLocalInstance overloads differ only in identifying the caller by Context or
        // by session ID string.
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A88A0343"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.rpt.IDataFetchAnalysisFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A88A0343"));
    }
}
