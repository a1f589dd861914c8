/*
 * Creates IDWFactKpi instances remotely, or locally from a Context or a session id. It always uses
 * the BOSObjectType literal that DWFactKpi.getType returns, and a private constructor leaves only
 * the static methods.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DWFactKpiFactory
{
    private DWFactKpiFactory()
    {
    }
    public static IDWFactKpi getRemoteInstance() throws BOSException
    {
        return (IDWFactKpi)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D128A74F"), IDWFactKpi.class);
    }
    public static IDWFactKpi getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDWFactKpi)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D128A74F"), IDWFactKpi.class, objectCtx);
    }
    /**
     * The local creators are given no interface class, so the cast is where a wrong object type
     * would surface.
     */
    public static IDWFactKpi getLocalInstance(Context ctx) throws BOSException
    {
        return (IDWFactKpi)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D128A74F"));
    }
    public static IDWFactKpi getLocalInstance(String sessionID) throws BOSException
    {
        return (IDWFactKpi)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D128A74F"));
    }
}
