/*
 * Static factory for ICalSchemeMapping handles, always using the same type key as
 * CalSchemeMapping.getType; the private constructor blocks instantiation.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CalSchemeMappingFactory
{
    private CalSchemeMappingFactory()
    {
    }
    public static ICalSchemeMapping getRemoteInstance() throws BOSException
    {
        return (ICalSchemeMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B1D"), ICalSchemeMapping.class);
    }
    public static ICalSchemeMapping getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // This variant passes objectCtx along with the type and interface, whereas
        // getRemoteInstance passes no Context at all.
        return (ICalSchemeMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B1D"), ICalSchemeMapping.class, objectCtx);
    }
    public static ICalSchemeMapping getLocalInstance(Context ctx) throws BOSException
    {
        // The local path takes the caller's Context and no interface class, so the result is typed
        // only by this cast.
        return (ICalSchemeMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B1D"));
    }
}
