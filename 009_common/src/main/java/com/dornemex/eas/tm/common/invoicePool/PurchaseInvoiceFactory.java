/*
 * Creates IPurchaseInvoice business objects through BOSObjectFactory, in remote and local forms,
 * for one fixed type code string. Every method builds a new BOSObjectType from that string and
 * casts the result to IPurchaseInvoice.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PurchaseInvoiceFactory
{
    /**
     * Private constructor; the class only groups static creation methods.
     */
    private PurchaseInvoiceFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice getRemoteInstance() throws BOSException
    {
        // The remote forms pass the interface class as well; a returned object not implementing
        // IPurchaseInvoice would make the cast throw ClassCastException.
        return (com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F1E5C7E7"),com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, plus the caller's object Context.
        return (com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F1E5C7E7"),com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local forms bind the object to a Context or, in the next overload, a session ID; all
        // four use the same type code, so they produce the same object type.
        return (com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F1E5C7E7"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IPurchaseInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F1E5C7E7"));
    }
}
