/*
 * Hands out IBackupDataType business objects, either as remote proxies or as local instances bound
 * to a Context or a session id. All four methods build the same BOSObjectType from one literal and
 * cast the result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BackupDataTypeFactory
{
	/**
	 * The private constructor leaves the static methods as the only entry points.
	 */
	private BackupDataTypeFactory()
	{}
    public static com.dornemex.eas.tm.td.cloud.IBackupDataType getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupDataType)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2312B21A"), com.dornemex.eas.tm.td.cloud.IBackupDataType.class);
    }
    /**
     * Works like getRemoteInstance but also passes objectCtx to the remote creation call.
     */
    public static com.dornemex.eas.tm.td.cloud.IBackupDataType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupDataType)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2312B21A"), com.dornemex.eas.tm.td.cloud.IBackupDataType.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IBackupDataType getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupDataType)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2312B21A"));
    }
    /**
     * Local variant that takes a session id string instead of a Context.
     */
    public static com.dornemex.eas.tm.td.cloud.IBackupDataType getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IBackupDataType)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2312B21A"));
    }
}
