/*
 * Produces IRealEstateGroupEntry objects from BOSObjectFactory in four ways: remote, remote with
 * an object context, local from a Context, and local from a session ID. Each way passes the same
 * type key, which must match across all four.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RealEstateGroupEntryFactory
{
    /**
     * Private, so no instances of the factory are made.
     */
    private RealEstateGroupEntryFactory()
    {
    }
    public static IRealEstateGroupEntry getRemoteInstance() throws BOSException
    {
        return (IRealEstateGroupEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("59A535E0"), IRealEstateGroupEntry.class);
    }
    
    public static IRealEstateGroupEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRealEstateGroupEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("59A535E0"), IRealEstateGroupEntry.class, objectCtx);
    }
    
    public static IRealEstateGroupEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IRealEstateGroupEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("59A535E0"));
    }
    
    public static IRealEstateGroupEntry getLocalInstance(String sessionID) throws BOSException
    {
        // The two local variants differ only in passing a Context or a session ID. The cast fails
        // with ClassCastException if the created object is of another type.
        return (IRealEstateGroupEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("59A535E0"));
    }	
}
