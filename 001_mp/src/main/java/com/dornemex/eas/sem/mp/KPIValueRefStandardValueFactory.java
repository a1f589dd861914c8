/*
 * Builds IKPIValueRefStandardValue objects through BOSObjectFactory under the type code
 * "BA590DEE", the code KPIValueRefStandardValue.getType returns. A caller gets a remote proxy,
 * with or without an object context, or a local object tied to a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIValueRefStandardValueFactory
{
    /**
     * The factory is static-only, and its private constructor blocks instantiation.
     */
    private KPIValueRefStandardValueFactory()
    {
    }
    public static IKPIValueRefStandardValue getRemoteInstance() throws BOSException
    {
        return (IKPIValueRefStandardValue)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("BA590DEE"), IKPIValueRefStandardValue.class);
    }
    public static IKPIValueRefStandardValue getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIValueRefStandardValue)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("BA590DEE"), IKPIValueRefStandardValue.class, objectCtx);
    }
    public static IKPIValueRefStandardValue getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the created object is only cast to
        // IKPIValueRefStandardValue here.
        return (IKPIValueRefStandardValue)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("BA590DEE"));
    }
    public static IKPIValueRefStandardValue getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIValueRefStandardValue)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("BA590DEE"));
    }
}
