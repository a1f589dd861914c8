/*
 * Static factory for IPwyLog objects, as remote proxies or local objects. The remote forms differ
 * only in whether an object context is passed. The local forms are bound to either a Context or a
 * session ID. Every method uses the same BOSObjectType key, and PwyLogInfo.createPwyLog uses that
 * key again when it makes new log IDs.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PwyLogFactory
{
    private PwyLogFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IPwyLog getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwyLog) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("99911CB9"),com.dornemex.eas.tm.im.IPwyLog.class);
    }
    
    /**
     * Like getRemoteInstance, but the remote object is created within objectCtx.
     */
    public static com.dornemex.eas.tm.im.IPwyLog getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwyLog) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("99911CB9"),com.dornemex.eas.tm.im.IPwyLog.class, objectCtx);
    }
    
    /**
     * Local creation bound to ctx; the result is cast to IPwyLog, so a type that does not
     * implement it fails with ClassCastException.
     */
    public static com.dornemex.eas.tm.im.IPwyLog getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwyLog) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("99911CB9"));
    }
    
    public static com.dornemex.eas.tm.im.IPwyLog getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IPwyLog) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("99911CB9"));
    }
    
}
