/*
 * Static factory for ICmpItemMappingHis handles, always using the same type key as
 * CmpItemMappingHis.getType; the private constructor blocks instantiation.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CmpItemMappingHisFactory
{
    private CmpItemMappingHisFactory()
    {
    }
    public static ICmpItemMappingHis getRemoteInstance() throws BOSException
    {
        return (ICmpItemMappingHis) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B20"), ICmpItemMappingHis.class);
    }
    public static ICmpItemMappingHis getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // objectCtx travels with the type and interface class here, whereas getRemoteInstance asks
        // for the same object without a Context.
        return (ICmpItemMappingHis) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B20"), ICmpItemMappingHis.class, objectCtx);
    }
    public static ICmpItemMappingHis getLocalInstance(Context ctx) throws BOSException
    {
        // The local instance comes from the caller's Context and the type key, then is cast to
        // ICmpItemMappingHis.
        return (ICmpItemMappingHis) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B20"));
    }
}
