/*
 * Static accessors returning ITaxNotes for one object type, the same literal TaxNotes reports,
 * either remote (optionally with an object context) or local via a context or session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxNotesFactory
{
    private TaxNotesFactory()
    {        
    }

    public static ITaxNotes getRemoteInstance() throws BOSException
    {
        return (ITaxNotes) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5422B6A8"), ITaxNotes.class);
    }

    public static ITaxNotes getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Identical to getRemoteInstance except objectCtx is passed along to the factory call.
        return (ITaxNotes) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5422B6A8"), ITaxNotes.class, objectCtx);
    }

    public static ITaxNotes getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxNotes) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5422B6A8"));
    }

    public static ITaxNotes getLocalInstance(String sessionID) throws BOSException
    {
        // The session ID string is forwarded unchanged; no null check is made here.
        return (ITaxNotes) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5422B6A8"));
    }

    
}
