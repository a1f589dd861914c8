/*
 * Static helpers that create IOrgClassEntry objects through BOSObjectFactory, as remote proxies
 * with or without an object context, or as local objects tied to a Context or session ID. All four
 * use the type string that OrgClassEntry.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgClassEntryFactory
{
    /**
     * No instances; only the static methods are used.
     */
    private OrgClassEntryFactory()
    {
    }
    public static IOrgClassEntry getRemoteInstance() throws BOSException
    {
        return (IOrgClassEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D3E24A8"), IOrgClassEntry.class);
    }
    public static IOrgClassEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgClassEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D3E24A8"), IOrgClassEntry.class, objectCtx);
    }
    public static IOrgClassEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IOrgClassEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D3E24A8"));
    }
    /**
     * Identifies the session by ID instead of a Context object.
     */
    public static IOrgClassEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgClassEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5D3E24A8"));
    }
}
