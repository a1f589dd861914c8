/*
 * Creates IBackupItemEntry business objects through BOSObjectFactory. Two methods return remote
 * proxies, and two return local objects for a Context or a session id. Each method builds the same
 * BOSObjectType literal and casts the factory's result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BackupItemEntryFactory
{
	/**
	 * The class cannot be instantiated; callers use its static methods.
	 */
	private BackupItemEntryFactory()
	{}
    public static com.dornemex.eas.tm.td.cloud.IBackupItemEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItemEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D4746FC9"), com.dornemex.eas.tm.td.cloud.IBackupItemEntry.class);
    }
    /**
     * Remote variant that also forwards objectCtx to BOSObjectFactory.
     */
    public static com.dornemex.eas.tm.td.cloud.IBackupItemEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItemEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D4746FC9"), com.dornemex.eas.tm.td.cloud.IBackupItemEntry.class, objectCtx);
    }
	    /**
	     * Local variant for callers that already hold a Context, as opposed to the session-id
	     * overload below.
	     */
	    public static com.dornemex.eas.tm.td.cloud.IBackupItemEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItemEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D4746FC9"));
    }
    public static com.dornemex.eas.tm.td.cloud.IBackupItemEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupItemEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D4746FC9"));
    }
}
