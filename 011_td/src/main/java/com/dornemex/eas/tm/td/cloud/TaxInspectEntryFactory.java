/*
 * Static-only factory that obtains ITaxInspectEntry objects by one fixed type code, remotely with
 * or without an object context, or locally from a Context or session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxInspectEntryFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private TaxInspectEntryFactory()
    {
    }
    public static ITaxInspectEntry getRemoteInstance() throws BOSException
    {
        return (ITaxInspectEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9E05A855"), ITaxInspectEntry.class);
    }
    public static ITaxInspectEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxInspectEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9E05A855"), ITaxInspectEntry.class, objectCtx);
    }
    public static ITaxInspectEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass only the type code, so a created object that does not implement
        // ITaxInspectEntry fails the cast with ClassCastException.
        return (ITaxInspectEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9E05A855"));
    }
    public static ITaxInspectEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxInspectEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9E05A855"));
    }
}
