/*
 * Creates ISolutionRelaKPI objects through BOSObjectFactory, always with the type literal that
 * SolutionRelaKPI.getType returns. Callers get remote proxies, with or without an object context,
 * or local instances built from a Context or a session ID, each cast to ISolutionRelaKPI.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SolutionRelaKPIFactory
{
    /**
     * The constructor is private, so the factory is never instantiated and only its static methods
     * are used.
     */
    private SolutionRelaKPIFactory()
    {
    }
    public static ISolutionRelaKPI getRemoteInstance() throws BOSException
    {
        return (ISolutionRelaKPI)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6BE42EC6"), ISolutionRelaKPI.class);
    }
    public static ISolutionRelaKPI getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISolutionRelaKPI)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6BE42EC6"), ISolutionRelaKPI.class, objectCtx);
    }
    public static ISolutionRelaKPI getLocalInstance(Context ctx) throws BOSException
    {
        return (ISolutionRelaKPI)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6BE42EC6"));
    }
    public static ISolutionRelaKPI getLocalInstance(String sessionID) throws BOSException
    {
        return (ISolutionRelaKPI)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6BE42EC6"));
    }
}
