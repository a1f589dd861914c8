/*
 * Static-only factory for IBDSyncProperty instances. Remote methods ask BOSObjectFactory for an
 * object typed by the interface class, and local methods create one from a Context or session ID.
 * All four use one type literal.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BDSyncPropertyFactory
{
    /**
     * Private constructor, so callers only use the static methods.
     */
    private BDSyncPropertyFactory(){}
    public static IBDSyncProperty getRemoteInstance() throws BOSException
    {
        return (IBDSyncProperty) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("401A16D8"), IBDSyncProperty.class);
    }
    public static IBDSyncProperty getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        // Same as getRemoteInstance, but also passes objCtx.
        return (IBDSyncProperty) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("401A16D8"), IBDSyncProperty.class, objCtx);
    }
    public static IBDSyncProperty getLocalInstance(Context ctx) throws BOSException
    {
        return (IBDSyncProperty) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("401A16D8"));
    }
    public static IBDSyncProperty getLocalInstance(String sessionID) throws BOSException
    {
        return (IBDSyncProperty) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("401A16D8"));
    }
}
