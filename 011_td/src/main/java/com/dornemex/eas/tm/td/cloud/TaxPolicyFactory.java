/*
 * Static methods returning ITaxPolicy objects from BOSObjectFactory, either remote or local. The
 * remote path can optionally carry an object context, and the local path is keyed by a Context or
 * a session ID. The repeated type key equals the one TaxPolicy.getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxPolicyFactory
{
    private TaxPolicyFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicy getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicy)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2CDF2809"), com.dornemex.eas.tm.td.cloud.ITaxPolicy.class);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicy getRemoteInstanceWithObjectContext(Context objCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicy)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2CDF2809"), com.dornemex.eas.tm.td.cloud.ITaxPolicy.class, objCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicy getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants call createBOSObject without the interface class, so the cast to
        // ITaxPolicy alone decides the returned type, and a mismatch throws ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicy)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2CDF2809"));
    }
    public static com.dornemex.eas.tm.td.cloud.ITaxPolicy getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ITaxPolicy)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2CDF2809"));
    }
}
