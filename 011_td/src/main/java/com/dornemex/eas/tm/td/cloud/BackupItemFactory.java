/*
 * Supplies IBackupItem business objects through BOSObjectFactory. They are created remotely, with
 * or without an object context, or locally from a Context or a session id, and every method uses
 * one fixed BOSObjectType literal.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BackupItemFactory
{
	/**
	 * The constructor is private, so the factory is used only through its static methods.
	 */
	private BackupItemFactory()
	{}
    public static com.dornemex.eas.tm.td.cloud.IBackupItem getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItem)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5B129A29"), com.dornemex.eas.tm.td.cloud.IBackupItem.class);
    }
    /**
     * Same as getRemoteInstance except that objectCtx is also passed to the remote creation call.
     */
    public static com.dornemex.eas.tm.td.cloud.IBackupItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItem)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5B129A29"), com.dornemex.eas.tm.td.cloud.IBackupItem.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IBackupItem getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItem)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5B129A29"));
    }
    /**
     * Session-id overload of the local creation; the result is cast to IBackupItem.
     */
    public static com.dornemex.eas.tm.td.cloud.IBackupItem getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItem)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5B129A29"));
    }
}
