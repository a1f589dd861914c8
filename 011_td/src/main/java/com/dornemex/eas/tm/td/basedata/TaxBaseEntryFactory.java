/*
 * Static factory for ITaxBaseEntry business objects. It offers remote creation, remote creation
 * with a supplied object Context, and local creation from a Context or a session ID. Each method
 * builds the BOSObjectType from the same id string, so that string must match across all four.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxBaseEntryFactory
{
    /**
     * Private; the class serves only as a holder for static methods.
     */
    private TaxBaseEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A856C888"), com.dornemex.eas.tm.td.basedata.ITaxBaseEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only in forwarding objectCtx.
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A856C888"), com.dornemex.eas.tm.td.basedata.ITaxBaseEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A856C888"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A856C888"));
    }
}
