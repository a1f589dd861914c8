/*
 * Static factory for IInvStatisticCompareFacade, built like CheckServiceFacadeFactory but with
 * this report's own type key. The remote methods get a proxy from BOSObjectFactory, optionally
 * tied to an object Context, and the local methods build the object from a Context or a session
 * ID.
 */
package com.dornemex.eas.tm.im.ps;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvStatisticCompareFacadeFactory
{
    private InvStatisticCompareFacadeFactory()
    {
    }
    public static IInvStatisticCompareFacade getRemoteInstance() throws BOSException
    {
        return (IInvStatisticCompareFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("29FAB982"), IInvStatisticCompareFacade.class);
    }

    public static IInvStatisticCompareFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvStatisticCompareFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("29FAB982"), IInvStatisticCompareFacade.class, objectCtx);
    }
    /**
     * The local forms pass no interface class and simply cast the created object, so a type key
     * bound to another class fails here with ClassCastException.
     */
    public static IInvStatisticCompareFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvStatisticCompareFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("29FAB982"));
    }
    public static IInvStatisticCompareFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvStatisticCompareFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("29FAB982"));
    }
}
