/*
 * Static factory for ICalSchemeMappingHis handles; every method uses the same type key as
 * CalSchemeMappingHis.getType, and the private constructor prevents instances.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CalSchemeMappingHisFactory
{
    private CalSchemeMappingHisFactory()
    {
    }
    public static ICalSchemeMappingHis getRemoteInstance() throws BOSException
    {
        return (ICalSchemeMappingHis) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B1E"), ICalSchemeMappingHis.class);
    }
    public static ICalSchemeMappingHis getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // objectCtx is forwarded with the type and the interface class; getRemoteInstance makes
        // the same request without any Context.
        return (ICalSchemeMappingHis) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B1E"), ICalSchemeMappingHis.class, objectCtx);
    }
    public static ICalSchemeMappingHis getLocalInstance(Context ctx) throws BOSException
    {
        // The local instance is created from the caller's Context and type key alone, then cast to
        // ICalSchemeMappingHis.
        return (ICalSchemeMappingHis) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B1E"));
    }
}
