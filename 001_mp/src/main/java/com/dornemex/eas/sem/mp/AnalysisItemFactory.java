/*
 * Creates IAnalysisItem instances through BOSObjectFactory, as remote proxies or as local objects
 * tied to a Context or a session ID. The same type code string appears in all four methods and in
 * AnalysisItem.getType; they must agree.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AnalysisItemFactory
{
    private AnalysisItemFactory()
    {
    }
    public static IAnalysisItem getRemoteInstance() throws BOSException
    {
        return (IAnalysisItem)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1B7917AC"), IAnalysisItem.class);
    }
    public static IAnalysisItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAnalysisItem)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1B7917AC"), IAnalysisItem.class, objectCtx);
    }
    public static IAnalysisItem getLocalInstance(Context ctx) throws BOSException
    {
        // The local methods rely on the cast alone to confirm the created object is an
        // IAnalysisItem.
        return (IAnalysisItem)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1B7917AC"));
    }
    public static IAnalysisItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IAnalysisItem)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1B7917AC"));
    }
}
