/*
 * Static creator for ILocalService instances: remote, remote with an object context, or local from
 * a Context or a session ID. All four methods use the same BOSObjectType id. The remote forms also
 * pass ILocalService.class, while the local forms rely on the cast alone.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LocalServiceFactory
{
    /**
     * Private, which blocks instantiation of a class that has only static creators.
     */
    private LocalServiceFactory()
    {
    }
    public static ILocalService getRemoteInstance() throws BOSException
    {
        return (ILocalService) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("67FC1D90"), ILocalService.class);
    }
    public static ILocalService getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ILocalService) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("67FC1D90"), ILocalService.class, objectCtx);
    }
    public static ILocalService getLocalInstance(Context ctx) throws BOSException
    {
        return (ILocalService) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("67FC1D90"));
    }
    public static ILocalService getLocalInstance(String sessionID) throws BOSException
    {
        return (ILocalService) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("67FC1D90"));
    }
}
