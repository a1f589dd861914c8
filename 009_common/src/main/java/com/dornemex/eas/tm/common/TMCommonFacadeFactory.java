/*
 * Creates ITMCommonFacade instances through BOSObjectFactory, either as remote objects bound to
 * the interface or as local objects for a given Context or session id, all keyed by the same type
 * code that TMCommonFacade reports.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMCommonFacadeFactory
{
    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private TMCommonFacadeFactory()
    {
    }
    public static ITMCommonFacade getRemoteInstance() throws BOSException
    {
        return (ITMCommonFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5E0E765E"), ITMCommonFacade.class);
    }
    public static ITMCommonFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Works like getRemoteInstance, but the remote object is created with objectCtx as its
        // object context.
        return (ITMCommonFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5E0E765E"), ITMCommonFacade.class, objectCtx);
    }
    public static ITMCommonFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITMCommonFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5E0E765E"));
    }
    public static ITMCommonFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITMCommonFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5E0E765E"));
    }
    
}
