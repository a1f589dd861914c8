/*
 * Static entry points that hand out the check-view business object as ICheckView, either as a
 * remote proxy or as a local instance tied to a Context or session ID; all four build the same
 * BOSObjectType code.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckViewFactory
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private CheckViewFactory()
    {
    }
    public static ICheckView getRemoteInstance() throws BOSException
    {
        return (ICheckView) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9EC8B5EA"), ICheckView.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also passed to the remote creation call.
     */
    public static ICheckView getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckView) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9EC8B5EA"), ICheckView.class, objectCtx);
    }

    public static ICheckView getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckView) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9EC8B5EA"));
    }
    public static ICheckView getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckView) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9EC8B5EA"));
    }
}
