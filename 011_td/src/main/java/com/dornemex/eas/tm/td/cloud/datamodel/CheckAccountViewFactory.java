/*
 * Static entry points that create ICheckAccountView objects through BOSObjectFactory, each using
 * the key string returned by CheckAccountView.getType.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAccountViewFactory
{
    /**
     * A private constructor means the class is used only through its static methods.
     */
    private CheckAccountViewFactory()
    {
    }
    /**
     * The remote forms pass ICheckAccountView.class so the result can be cast to it; the
     * WithObjectContext form also sends the given Context.
     */
    public static ICheckAccountView getRemoteInstance() throws BOSException
    {
        return (ICheckAccountView) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7030978D"), ICheckAccountView.class);
    }
    public static ICheckAccountView getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckAccountView) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7030978D"), ICheckAccountView.class, objectCtx);
    }
    /**
     * The local forms pass a Context or a session id plus the type key only; the cast relies on
     * the created object implementing ICheckAccountView, as CheckAccountView does.
     */
    public static ICheckAccountView getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckAccountView) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7030978D"));
    }
    public static ICheckAccountView getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckAccountView) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7030978D"));
    }
}
