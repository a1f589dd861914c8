/*
 * Creates IOrgToDraftItem objects for the type identifier also returned by
 * OrgToDraftItem.getType(): remote forms ask BOSObjectFactory for a remote object, one with an
 * explicit object Context, and local forms create it from a Context or a session id.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgToDraftItemFactory
{
    private OrgToDraftItemFactory(){}
    public static IOrgToDraftItem getRemoteInstance() throws BOSException
    {
        return (IOrgToDraftItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("75C5FDE7"), IOrgToDraftItem.class);
    }

	public static IOrgToDraftItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgToDraftItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("75C5FDE7"), IOrgToDraftItem.class, objectCtx);
    }
    public static IOrgToDraftItem getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so the cast is what yields IOrgToDraftItem.
        return (IOrgToDraftItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("75C5FDE7"));
    }
    public static IOrgToDraftItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgToDraftItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("75C5FDE7"));
    }
}
