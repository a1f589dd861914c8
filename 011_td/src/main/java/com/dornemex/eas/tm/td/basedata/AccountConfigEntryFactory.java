/*
 * Static factory for the account configuration entry business object, with no instances of its
 * own. It offers four ways to obtain an IAccountConfigEntry: a remote proxy, a remote proxy bound
 * to a given object context, and a local object created from a Context or a session ID. All four
 * use the same type key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AccountConfigEntryFactory
{
    /**
     * The private constructor means only the static methods can be used.
     */
    private AccountConfigEntryFactory()
    {
    }
    public static IAccountConfigEntry getRemoteInstance() throws BOSException
    {
        return (IAccountConfigEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("256EE435"), IAccountConfigEntry.class);
    }
    public static IAccountConfigEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but binds the proxy to the supplied object context.
        return (IAccountConfigEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("256EE435"), IAccountConfigEntry.class, objectCtx);
    }
    public static IAccountConfigEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation takes the type only, so the cast to IAccountConfigEntry depends on what
        // the framework builds for this type key.
        return (IAccountConfigEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("256EE435"));
    }
    public static IAccountConfigEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IAccountConfigEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("256EE435"));
    }
}
