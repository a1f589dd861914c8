/*
 * Static factory for the IAccountConfig business object, with no instances of its own. It returns
 * a remote proxy, a remote proxy tied to an object context, or a local object built from a Context
 * or a session ID. All four use the type key returned by AccountConfig.getType.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AccountConfigFactory
{
    /**
     * The private constructor leaves only the static methods.
     */
    private AccountConfigFactory()
    {
    }
    public static IAccountConfig getRemoteInstance() throws BOSException
    {
        return (IAccountConfig)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1C64123D"), IAccountConfig.class);
    }
    public static IAccountConfig getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but the proxy runs under the given object context.
        return (IAccountConfig)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1C64123D"), IAccountConfig.class, objectCtx);
    }
    public static IAccountConfig getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass only the type and cast the result to IAccountConfig.
        return (IAccountConfig)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1C64123D"));
    }
    public static IAccountConfig getLocalInstance(String sessionID) throws BOSException
    {
        return (IAccountConfig)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1C64123D"));
    }
}
