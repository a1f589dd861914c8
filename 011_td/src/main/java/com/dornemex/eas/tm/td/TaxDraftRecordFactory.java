/*
 * Static entry points that obtain an ITaxDraftRecord through BOSObjectFactory, all keyed by the
 * identifier that TaxDraftRecord.getType also returns. The remote variants pass the interface
 * class, optionally with an object context, and the local variants build the object from either a
 * Context or a session id. The private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxDraftRecordFactory
{
    private TaxDraftRecordFactory()
    {
    }
    public static com.dornemex.eas.tm.td.ITaxDraftRecord getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftRecord)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2A607F02"), com.dornemex.eas.tm.td.ITaxDraftRecord.class);
    }
    public static com.dornemex.eas.tm.td.ITaxDraftRecord getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftRecord)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2A607F02"), com.dornemex.eas.tm.td.ITaxDraftRecord.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.ITaxDraftRecord getLocalInstance(Context ctx) throws BOSException
    {
        // No interface class is passed here, so a wrong object from the factory surfaces only as
        // ClassCastException at this cast.
        return (com.dornemex.eas.tm.td.ITaxDraftRecord)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2A607F02"));
    }
    public static com.dornemex.eas.tm.td.ITaxDraftRecord getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftRecord)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2A607F02"));
    }
}
