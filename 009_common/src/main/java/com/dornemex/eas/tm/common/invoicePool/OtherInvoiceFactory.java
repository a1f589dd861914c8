/*
 * Creates IOtherInvoice objects through BOSObjectFactory, remote or local, all under one
 * BOSObjectType string. The private constructor blocks instantiation.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OtherInvoiceFactory
{
    private OtherInvoiceFactory()
    {
    }
    public static IOtherInvoice getRemoteInstance() throws BOSException
    {
        return (IOtherInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("358D70FD"), IOtherInvoice.class);
    }

    public static IOtherInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOtherInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("358D70FD"), IOtherInvoice.class, objectCtx);
    }

    /**
     * The local forms pass a Context or session ID without the interface class, and rely on the
     * cast to IOtherInvoice, which fails with ClassCastException on a mismatch.
     */
    public static IOtherInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (IOtherInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("358D70FD"));
    }

    public static IOtherInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (IOtherInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("358D70FD"));
    }
}
