/*
 * Creates IAnalysisItemClass instances through BOSObjectFactory, as remote proxies or as local
 * objects tied to a Context or a session ID. Every method builds a new BOSObjectType from one type
 * code string, and that string has to stay equal to the one AnalysisItemClass.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AnalysisItemClassFactory
{
    /**
     * Private constructor: the class only offers static factory methods.
     */
    private AnalysisItemClassFactory()
    {
    }
    public static IAnalysisItemClass getRemoteInstance() throws BOSException
    {
        return (IAnalysisItemClass)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("671DA766"), IAnalysisItemClass.class);
    }
    public static IAnalysisItemClass getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAnalysisItemClass)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("671DA766"), IAnalysisItemClass.class, objectCtx);
    }
    /**
     * The local methods pass no interface class; the cast is the only check that the created
     * object implements IAnalysisItemClass.
     */
    public static IAnalysisItemClass getLocalInstance(Context ctx) throws BOSException
    {
        return (IAnalysisItemClass)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("671DA766"));
    }
    public static IAnalysisItemClass getLocalInstance(String sessionID) throws BOSException
    {
        return (IAnalysisItemClass)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("671DA766"));
    }
}
