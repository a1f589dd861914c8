/*
 * Hands out IMakeInvoiceEntry objects through BOSObjectFactory, either as remote proxies or as
 * local objects built from a Context or a session ID. Each method builds a new BOSObjectType from
 * the same type string and casts the result to IMakeInvoiceEntry.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceEntryFactory
{
    private MakeInvoiceEntryFactory()
    {
    }
    public static IMakeInvoiceEntry getRemoteInstance() throws BOSException
    {
        return (IMakeInvoiceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C473566C"), IMakeInvoiceEntry.class);
    }
    public static IMakeInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IMakeInvoiceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C473566C"), IMakeInvoiceEntry.class, objectCtx);
    }
    public static IMakeInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so only this cast checks the result,
        // throwing ClassCastException if it does not implement IMakeInvoiceEntry.
        return (IMakeInvoiceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C473566C"));
    }
    public static IMakeInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IMakeInvoiceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C473566C"));
    }

}
