/*
 * Creates IAnalysisClass objects through BOSObjectFactory, either as a remote proxy or as a local
 * object bound to a Context or a session ID. All four methods build a new BOSObjectType from the
 * same type code string, so a change to that string must be made in every method.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AnalysisClassFactory
{
    private AnalysisClassFactory()
    {
    }
    public static IAnalysisClass getRemoteInstance() throws BOSException
    {
        return (IAnalysisClass)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B9D664DB"), IAnalysisClass.class);
    }
    public static IAnalysisClass getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAnalysisClass)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B9D664DB"), IAnalysisClass.class, objectCtx);
    }
    /**
     * The local variants pass no interface class, so only the cast checks the result; an object
     * that does not implement IAnalysisClass fails here with ClassCastException.
     */
    public static IAnalysisClass getLocalInstance(Context ctx) throws BOSException
    {
        return (IAnalysisClass)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B9D664DB"));
    }
    public static IAnalysisClass getLocalInstance(String sessionID) throws BOSException
    {
        return (IAnalysisClass)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B9D664DB"));
    }
}
