/*
 * A static factory for IAutoTeFacade instances, all keyed by the same type string that
 * AutoTeFacade.getType returns. Two methods ask BOSObjectFactory for a remote object, one of them
 * with an object Context. Two create a local object from either a Context or a session ID string.
 * The private constructor blocks instantiation.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoTeFacadeFactory
{
    private AutoTeFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("104BEAC2"), com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade.class);
    }
    public static com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("104BEAC2"), com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes only the type key, not the interface class, so the cast to
        // IAutoTeFacade depends on what that key yields.
        return (com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("104BEAC2"));
    }
    public static com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.directdeclare.IAutoTeFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("104BEAC2"));
    }
}
