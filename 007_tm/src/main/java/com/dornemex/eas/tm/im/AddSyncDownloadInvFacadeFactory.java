/*
 * Static entry points that obtain an IAddSyncDownloadInvFacade through BOSObjectFactory, either
 * remotely or locally, by context or session id.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AddSyncDownloadInvFacadeFactory
{
    /**
     * Private constructor: the class only offers static methods.
     */
    private AddSyncDownloadInvFacadeFactory()
    {
    }
    /**
     * Remote proxy created without an object context.
     */
    public static IAddSyncDownloadInvFacade getRemoteInstance() throws BOSException
    {
        return (IAddSyncDownloadInvFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("57A4532E") ,IAddSyncDownloadInvFacade.class);
    }
    /**
     * Remote proxy bound to the given object context.
     */
    public static IAddSyncDownloadInvFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAddSyncDownloadInvFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("57A4532E") ,IAddSyncDownloadInvFacade.class,objectCtx);
    }
    public static IAddSyncDownloadInvFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IAddSyncDownloadInvFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("57A4532E"));
    }
    /**
     * Local instance resolved from a session id instead of a Context.
     */
    public static IAddSyncDownloadInvFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IAddSyncDownloadInvFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("57A4532E"));
    }
}
