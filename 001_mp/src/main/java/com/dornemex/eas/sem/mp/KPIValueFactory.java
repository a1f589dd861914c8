/*
 * Builds IKPIValue objects through BOSObjectFactory under the type code "DC43D4ED", the code
 * KPIValue.getType returns. Static methods give a remote proxy, with or without an object context,
 * or a local object tied to a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIValueFactory
{
    private KPIValueFactory()
    {
    }
    public static IKPIValue getRemoteInstance() throws BOSException
    {
        return (IKPIValue)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DC43D4ED"), IKPIValue.class);
    }
    public static IKPIValue getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIValue)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DC43D4ED"), IKPIValue.class, objectCtx);
    }
    public static IKPIValue getLocalInstance(Context ctx) throws BOSException
    {
        // No interface class is passed for local creation, so the created object is cast to
        // IKPIValue here.
        return (IKPIValue)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DC43D4ED"));
    }
    public static IKPIValue getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIValue)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DC43D4ED"));
    }
}
