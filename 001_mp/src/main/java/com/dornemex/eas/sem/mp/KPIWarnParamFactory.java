/*
 * Builds IKPIWarnParam objects through BOSObjectFactory under the type code "80035F23", the code
 * KPIWarnParam.getType returns. Static methods give a remote proxy, with or without an object
 * context, or a local object bound to a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIWarnParamFactory
{
    private KPIWarnParamFactory()
    {
    }
    public static IKPIWarnParam getRemoteInstance() throws BOSException
    {
        return (IKPIWarnParam)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("80035F23"), IKPIWarnParam.class);
    }
    public static IKPIWarnParam getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIWarnParam)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("80035F23"), IKPIWarnParam.class, objectCtx);
    }
    public static IKPIWarnParam getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the result is cast to IKPIWarnParam here.
        return (IKPIWarnParam)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("80035F23"));
    }
    public static IKPIWarnParam getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIWarnParam)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("80035F23"));
    }
}
