/*
 * Creates IDW_KPIFacade instances through BOSObjectFactory, either as remote proxies or as local
 * objects bound to a Context or a session ID. All four methods pass the same type literal, so
 * changing it in one method but not the others would make them resolve different objects.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DW_KPIFacadeFactory
{
    /**
     * The private constructor blocks instantiation, so callers reach the facade only through the
     * static methods.
     */
    private DW_KPIFacadeFactory()
    {
    }
    public static IDW_KPIFacade getRemoteInstance() throws BOSException
    {
        return (IDW_KPIFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C55E2932"), IDW_KPIFacade.class);
    }
    public static IDW_KPIFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDW_KPIFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C55E2932"), IDW_KPIFacade.class, objectCtx);
    }
    public static IDW_KPIFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IDW_KPIFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C55E2932"));
    }
    public static IDW_KPIFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IDW_KPIFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C55E2932"));
    }
}
