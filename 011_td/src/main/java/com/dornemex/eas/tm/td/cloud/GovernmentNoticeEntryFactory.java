/*
 * Static entry point for IGovernmentNoticeEntry objects: two methods ask BOSObjectFactory for a
 * remote proxy of that interface, and two create a local object from a Context or a session ID.
 * All four use the same BOSObjectType key that GovernmentNoticeEntry.getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class GovernmentNoticeEntryFactory
{
    /**
     * The constructor is private because the class offers only static methods.
     */
    private GovernmentNoticeEntryFactory()
    {
    }
    public static IGovernmentNoticeEntry getRemoteInstance() throws BOSException
    {
        return (IGovernmentNoticeEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("94255715"), IGovernmentNoticeEntry.class);
    }
    public static IGovernmentNoticeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IGovernmentNoticeEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("94255715"), IGovernmentNoticeEntry.class, objectCtx);
    }
    /**
     * Local creation casts the created object to IGovernmentNoticeEntry; unlike the remote calls,
     * it passes no interface class to the factory.
     */
    public static IGovernmentNoticeEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IGovernmentNoticeEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("94255715"));
    }
    public static IGovernmentNoticeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IGovernmentNoticeEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("94255715"));
    }
}
