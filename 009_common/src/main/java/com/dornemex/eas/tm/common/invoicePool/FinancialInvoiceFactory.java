/*
 * Creates IFinancialInvoice business objects through BOSObjectFactory. All four methods use the
 * same BOS object type string. The remote variants ask the factory for a remote object, and one of
 * them passes an extra object context. The local variants build the object from either a server
 * Context or a session id. Every creation failure reaches the caller as a BOSException.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FinancialInvoiceFactory
{
    private FinancialInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice getRemoteInstance() throws BOSException
    {
        // A new BOSObjectType is built on each call, and the type string must stay identical
        // across all four methods.
        return (com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DD9EBCC9"), com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DD9EBCC9"), com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DD9EBCC9"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IFinancialInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DD9EBCC9"));
    }
}
