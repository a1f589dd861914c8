/*
 * Static creators for ICheckIndexRangeEntry objects through BOSObjectFactory, all built from one
 * type key string that must stay the same in each method.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckIndexRangeEntryFactory
{
    /**
     * A private constructor keeps the class to its static methods.
     */
    private CheckIndexRangeEntryFactory()
    {
    }
    /**
     * The remote forms pass the interface class, and one also passes a Context; the local forms
     * use a Context or session id and then cast the created object to ICheckIndexRangeEntry.
     */
    public static ICheckIndexRangeEntry getRemoteInstance() throws BOSException
    {
        return (ICheckIndexRangeEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AB19FB42"), ICheckIndexRangeEntry.class);
    }
    public static ICheckIndexRangeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckIndexRangeEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AB19FB42"), ICheckIndexRangeEntry.class, objectCtx);
    }
    public static ICheckIndexRangeEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckIndexRangeEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AB19FB42"));
    }
    public static ICheckIndexRangeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckIndexRangeEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AB19FB42"));
    }
}
