/*
 * Builds IKPIRefValue objects through BOSObjectFactory, always under the type code "A1C987A2". A
 * caller gets either a remote proxy or a local object bound to a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIRefValueFactory
{
    /**
     * All entry points are static, so construction is blocked.
     */
    private KPIRefValueFactory()
    {
    }
    public static IKPIRefValue getRemoteInstance() throws BOSException
    {
        return (IKPIRefValue)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A1C987A2"), IKPIRefValue.class);
    }
    public static IKPIRefValue getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but objectCtx is also handed to the factory with the type and
        // interface.
        return (IKPIRefValue)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A1C987A2"), IKPIRefValue.class, objectCtx);
    }
    public static IKPIRefValue getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the result is only cast to IKPIRefValue
        // here.
        return (IKPIRefValue)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A1C987A2"));
    }
    public static IKPIRefValue getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIRefValue)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A1C987A2"));
    }
}
