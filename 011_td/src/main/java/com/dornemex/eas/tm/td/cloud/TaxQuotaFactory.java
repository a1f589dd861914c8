/*
 * Static-only factory for ITaxQuota objects created by BOSObjectFactory under the type string
 * 8DE684C1. Remote instances are created with or without an object context, and local ones from a
 * Context or a session ID. All four methods repeat the string, so any change must be made in all
 * of them.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxQuotaFactory
{
    private TaxQuotaFactory()
    {
    }
    public static ITaxQuota getRemoteInstance() throws BOSException
    {
        return (ITaxQuota) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8DE684C1"), ITaxQuota.class);
    }
    public static ITaxQuota getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxQuota) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8DE684C1"), ITaxQuota.class, objectCtx);
    }
    public static ITaxQuota getLocalInstance(Context ctx) throws BOSException
    {
        // No interface class is passed for local objects, so only the cast enforces ITaxQuota, and
        // a mismatch throws ClassCastException.
        return (ITaxQuota) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8DE684C1"));
    }
    public static ITaxQuota getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxQuota) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8DE684C1"));
    }
}
