/*
 * Static entry point for obtaining IIndexCalculateFacade objects through BOSObjectFactory, either
 * as remote proxies or as local objects bound to a Context or session ID. Every method builds its
 * BOSObjectType from the code that IndexCalculateFacade.getType returns, so that code must match
 * in both classes.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IndexCalculateFacadeFactory
{
    /**
     * The private constructor means the class only offers its static methods.
     */
    private IndexCalculateFacadeFactory()
    {
    }
    /**
     * Builds a remote proxy cast to IIndexCalculateFacade, with no object context.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F03BA231"), com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade.class);
    }
    /**
     * Same as getRemoteInstance, but passes objectCtx on to the remote object.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F03BA231"), com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation uses a server-side Context; the overload below takes a session ID
        // instead.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F03BA231"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexCalculateFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F03BA231"));
    }
}
