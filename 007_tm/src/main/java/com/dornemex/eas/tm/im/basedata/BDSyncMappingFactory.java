/*
 * Static-only factory for IBDSyncMapping instances. The remote methods request an object typed by
 * the interface from BOSObjectFactory, while the local ones create it from a Context or session
 * ID. All four use one type literal.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BDSyncMappingFactory
{
    /**
     * Private constructor, so callers only use the static methods.
     */
    private BDSyncMappingFactory(){}
    public static IBDSyncMapping getRemoteInstance() throws BOSException
    {
        return (IBDSyncMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A983336B"), IBDSyncMapping.class);
    }
    public static IBDSyncMapping getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        // Same as getRemoteInstance, but also passes objCtx.
        return (IBDSyncMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A983336B"), IBDSyncMapping.class, objCtx);
    }
    public static IBDSyncMapping getLocalInstance(Context ctx) throws BOSException
    {
        return (IBDSyncMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A983336B"));
    }
    public static IBDSyncMapping getLocalInstance(String sessionID) throws BOSException
    {
        return (IBDSyncMapping) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A983336B"));
    }
}
