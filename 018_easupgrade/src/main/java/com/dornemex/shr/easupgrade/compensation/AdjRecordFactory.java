/*
 * Static factory for IAdjRecord handles, always built from the same type key as AdjRecord.getType;
 * the private constructor keeps the class from being instantiated.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AdjRecordFactory
{
    private AdjRecordFactory()
    {
    }
    public static IAdjRecord getRemoteInstance() throws BOSException
    {
        return (IAdjRecord) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B22"), IAdjRecord.class);
    }
    public static IAdjRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAdjRecord) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B22"), IAdjRecord.class, objectCtx);
    }
    public static IAdjRecord getLocalInstance(Context ctx) throws BOSException
    {
        // Unlike the remote methods, this one passes the caller's Context and no interface class,
        // and relies on the cast for the IAdjRecord type.
        return (IAdjRecord) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B22"));
    }
}
