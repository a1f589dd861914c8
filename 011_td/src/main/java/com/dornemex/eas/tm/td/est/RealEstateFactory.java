/*
 * Creates IRealEstate objects via BOSObjectFactory, either remotely with or without an object
 * context, or locally from a Context or a session ID. All four methods use one type key, which
 * must stay identical across them.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RealEstateFactory
{
    /**
     * Private, so only the static methods are meant to be used.
     */
    private RealEstateFactory()
    {
    }
    public static IRealEstate getRemoteInstance() throws BOSException
    {
        // The cast means a created object that does not implement IRealEstate fails with
        // ClassCastException.
        return (IRealEstate) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2192DCCD"), IRealEstate.class);
    }
    
    public static IRealEstate getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRealEstate) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2192DCCD"), IRealEstate.class, objectCtx);
    }
    
    public static IRealEstate getLocalInstance(Context ctx) throws BOSException
    {
        return (IRealEstate) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2192DCCD"));
    }
    
    public static IRealEstate getLocalInstance(String sessionID) throws BOSException
    {
        return (IRealEstate) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2192DCCD"));
    }	
}
