/*
 * Static helpers that get an IExternalDataExchangeFacade from BOSObjectFactory, either as a remote
 * object or as a local one bound to a Context or session ID, always using the type string that
 * ExternalDataExchangeFacade.getType returns.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExternalDataExchangeFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private ExternalDataExchangeFacadeFactory()
    {
    }
    public static IExternalDataExchangeFacade getRemoteInstance() throws BOSException
    {
        return (IExternalDataExchangeFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("60825386"), IExternalDataExchangeFacade.class);
    }
    public static IExternalDataExchangeFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Unlike getRemoteInstance, this passes objectCtx, so the remote object is created with
        // that object context.
        return (IExternalDataExchangeFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("60825386"), IExternalDataExchangeFacade.class, objectCtx);
    }
    public static IExternalDataExchangeFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IExternalDataExchangeFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("60825386"));
    }
    public static IExternalDataExchangeFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IExternalDataExchangeFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("60825386"));
    }
}
