/*
 * Static factory for IWarnGroup handles: remote proxies, with or without a caller object context,
 * or local objects bound to a Context or session ID. Every route uses the type code that
 * WarnGroup.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WarnGroupFactory
{
    /**
     * Private constructor: the class is never instantiated.
     */
    private WarnGroupFactory()
    {
    }
    public static IWarnGroup getRemoteInstance() throws BOSException
    {
        return (IWarnGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("25C806D9"), IWarnGroup.class);
    }
    public static IWarnGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IWarnGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("25C806D9"), IWarnGroup.class, objectCtx);
    }
    public static IWarnGroup getLocalInstance(Context ctx) throws BOSException
    {
        // The object the framework builds for the type code is cast to IWarnGroup, so a mismatched
        // mapping fails here with ClassCastException.
        return (IWarnGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("25C806D9"));
    }
    public static IWarnGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IWarnGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("25C806D9"));
    }
}
