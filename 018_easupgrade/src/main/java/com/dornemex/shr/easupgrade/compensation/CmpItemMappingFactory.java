/*
 * Static factory for ICmpItemMapping handles; all three methods use the same type key as
 * CmpItemMapping.getType, and the private constructor prevents instantiation.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CmpItemMappingFactory
{
    private CmpItemMappingFactory()
    {
    }
    public static ICmpItemMapping getRemoteInstance() throws BOSException
    {
        return (ICmpItemMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B1F"), ICmpItemMapping.class);
    }
    public static ICmpItemMapping getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // This variant sends objectCtx along with the type and interface, while getRemoteInstance
        // sends no Context.
        return (ICmpItemMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B1F"), ICmpItemMapping.class, objectCtx);
    }
    public static ICmpItemMapping getLocalInstance(Context ctx) throws BOSException
    {
        // The local path uses the caller's Context and type key only, so the result is typed
        // solely by this cast.
        return (ICmpItemMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B1F"));
    }
}
