/*
 * Static creators of IKPI objects through BOSObjectFactory, all under one type string. Objects are
 * made remotely with or without an object context, or locally by Context or session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIFactory
{
    /**
     * Private, so only the static methods are used.
     */
    private KPIFactory()
    {
    }
    public static IKPI getRemoteInstance() throws BOSException
    {
        // Each call builds a fresh BOSObjectType and casts the created object to IKPI.
        return (IKPI)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8A82FAE4"), IKPI.class);
    }
    public static IKPI getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPI)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8A82FAE4"), IKPI.class, objectCtx);
    }
    public static IKPI getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPI)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8A82FAE4"));
    }
    public static IKPI getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPI)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8A82FAE4"));
    }
}
