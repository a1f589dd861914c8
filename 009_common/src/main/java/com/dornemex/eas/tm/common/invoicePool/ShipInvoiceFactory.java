/*
 * Creates IShipInvoice business objects through BOSObjectFactory, remotely or locally, always with
 * the same type code string. A new BOSObjectType is built per call and the result is cast to
 * IShipInvoice.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ShipInvoiceFactory
{
    /**
     * Private; the class is a holder of static methods.
     */
    private ShipInvoiceFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.IShipInvoice getRemoteInstance() throws BOSException
    {
        // The interface class is given to the remote calls; the cast throws ClassCastException if
        // the object returned does not implement IShipInvoice.
        return (com.dornemex.eas.tm.common.invoicePool.IShipInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6D2C5FCC"),com.dornemex.eas.tm.common.invoicePool.IShipInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IShipInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Remote variant that also forwards the caller's object Context.
        return (com.dornemex.eas.tm.common.invoicePool.IShipInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6D2C5FCC"),com.dornemex.eas.tm.common.invoicePool.IShipInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IShipInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local forms take a Context or a session ID, with the same type code as the remote ones,
        // so all four produce the same object type.
        return (com.dornemex.eas.tm.common.invoicePool.IShipInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6D2C5FCC"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IShipInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IShipInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6D2C5FCC"));
    }
}
