/*
 * Creates IRentalEstate objects via BOSObjectFactory: remotely with or without an object context,
 * or locally from a Context or a session ID. The four methods share one type key, which must stay
 * identical in each.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RentalEstateFactory
{
    /**
     * Private, so only the static methods are used.
     */
    private RentalEstateFactory()
    {
    }
    public static IRentalEstate getRemoteInstance() throws BOSException
    {
        // The cast means an object that does not implement IRentalEstate fails with
        // ClassCastException.
        return (IRentalEstate) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AD4C3F13"), IRentalEstate.class);
    }
    
    public static IRentalEstate getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRentalEstate) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AD4C3F13"), IRentalEstate.class, objectCtx);
    }
    
    public static IRentalEstate getLocalInstance(Context ctx) throws BOSException
    {
        return (IRentalEstate) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AD4C3F13"));
    }
    
    public static IRentalEstate getLocalInstance(String sessionID) throws BOSException
    {
        return (IRentalEstate) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AD4C3F13"));
    }	
}
