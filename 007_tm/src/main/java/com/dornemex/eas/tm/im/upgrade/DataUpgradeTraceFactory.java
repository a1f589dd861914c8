/*
 * Hands out IDataUpgradeTrace service objects through BOSObjectFactory, either as remote proxies
 * or as local instances bound to a Context or a session ID. Every method passes the same
 * BOSObjectType string, so that string must stay identical across all four.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataUpgradeTraceFactory
{
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private DataUpgradeTraceFactory()
    {
    }
    public static com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8BB7D94C"), com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace.class);
    }
    /**
     * Same remote lookup as getRemoteInstance, but the created object is bound to the given
     * objectCtx.
     */
    public static com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8BB7D94C"), com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8BB7D94C"));
    }
    
    public static com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.upgrade.IDataUpgradeTrace)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8BB7D94C"));
    }
}
