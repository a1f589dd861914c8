/*
 * Builds IKPIWarnParamNew objects through BOSObjectFactory under the type code "085D5B7D", which
 * KPIWarnParamNew.getType also returns. A caller gets a remote proxy, with or without an object
 * context, or a local object tied to a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIWarnParamNewFactory
{
    /**
     * The factory is static-only, and its private constructor prevents instances.
     */
    private KPIWarnParamNewFactory()
    {
    }
    public static IKPIWarnParamNew getRemoteInstance() throws BOSException
    {
        return (IKPIWarnParamNew)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("085D5B7D"), IKPIWarnParamNew.class);
    }
    public static IKPIWarnParamNew getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIWarnParamNew)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("085D5B7D"), IKPIWarnParamNew.class, objectCtx);
    }
    public static IKPIWarnParamNew getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the result is only cast to IKPIWarnParamNew
        // here.
        return (IKPIWarnParamNew)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("085D5B7D"));
    }
    public static IKPIWarnParamNew getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIWarnParamNew)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("085D5B7D"));
    }
}
