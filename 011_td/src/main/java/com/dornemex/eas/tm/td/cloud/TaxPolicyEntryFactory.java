/*
 * Static methods returning ITaxPolicyEntry objects from BOSObjectFactory: remote, remote with an
 * object context, or local for a Context or a session ID. The type key string is repeated in every
 * method and equals the one TaxPolicyEntry.getType returns, so all of them must change together.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxPolicyEntryFactory
{
    /**
     * The private constructor prevents the class from being instantiated.
     */
    private TaxPolicyEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5BB58DE9"), com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry.class);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        // objCtx goes to the factory alongside the type and the interface class; this is the only
        // remote variant that takes a caller's context.
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5BB58DE9"), com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry.class, objCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5BB58DE9"));
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicyEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5BB58DE9"));
    }
}
