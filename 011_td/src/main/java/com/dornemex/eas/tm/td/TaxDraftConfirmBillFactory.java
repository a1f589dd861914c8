/*
 * Static entry points that obtain an ITaxDraftConfirmBill through BOSObjectFactory, all keyed by
 * the same fixed BOSObjectType identifier. The remote variants also pass the interface class, and
 * one of them binds the object to a given object context. The local variants build the object from
 * either a Context or a session id string. The private constructor keeps the class from being
 * instantiated.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxDraftConfirmBillFactory
{
    private TaxDraftConfirmBillFactory()
    {
    }
    public static com.dornemex.eas.tm.td.ITaxDraftConfirmBill getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftConfirmBill)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D7EA12D6"), com.dornemex.eas.tm.td.ITaxDraftConfirmBill.class);
    }
    public static com.dornemex.eas.tm.td.ITaxDraftConfirmBill getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftConfirmBill)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D7EA12D6"), com.dornemex.eas.tm.td.ITaxDraftConfirmBill.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.ITaxDraftConfirmBill getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so the cast depends on the factory returning
        // an ITaxDraftConfirmBill for this type; otherwise it throws ClassCastException.
        return (com.dornemex.eas.tm.td.ITaxDraftConfirmBill)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D7EA12D6"));
    }
    public static com.dornemex.eas.tm.td.ITaxDraftConfirmBill getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxDraftConfirmBill)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D7EA12D6"));
    }
}
