/*
 * Creates IQuotaInvoice business objects through BOSObjectFactory, two ways remotely and two ways
 * locally, all with one type code string. Each call builds a fresh BOSObjectType and casts the
 * result to IQuotaInvoice.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class QuotaInvoiceFactory
{
    /**
     * Not instantiable; only the static methods are used.
     */
    private QuotaInvoiceFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice getRemoteInstance() throws BOSException
    {
        // The interface class goes to the remote factory call; the cast throws ClassCastException
        // if the returned object does not implement IQuotaInvoice.
        return (com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("51E60C95"),com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Remote creation that also hands over the caller's object Context.
        return (com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("51E60C95"),com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local forms take a Context or a session ID; the type code matches the remote methods, so
        // all four produce the same object type.
        return (com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("51E60C95"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IQuotaInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("51E60C95"));
    }
}
