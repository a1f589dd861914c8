/*
 * Creates IAnalysisItemEntry instances through BOSObjectFactory as remote proxies or local objects
 * bound to a Context or session ID. The four methods share one type code string, which also has to
 * equal the value AnalysisItemEntry.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AnalysisItemEntryFactory
{
    /**
     * No instances; all access goes through the static methods.
     */
    private AnalysisItemEntryFactory()
    {
    }
    public static IAnalysisItemEntry getRemoteInstance() throws BOSException
    {
        return (IAnalysisItemEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A6F67ECF"), IAnalysisItemEntry.class);
    }
    public static IAnalysisItemEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAnalysisItemEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A6F67ECF"), IAnalysisItemEntry.class, objectCtx);
    }
    public static IAnalysisItemEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Unlike the remote variants, no interface class is passed, so the cast is the only type
        // check.
        return (IAnalysisItemEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A6F67ECF"));
    }
    public static IAnalysisItemEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IAnalysisItemEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A6F67ECF"));
    }
}
