/*
 * Creates IPlaneInvoiceEntry business objects through BOSObjectFactory, either remotely or
 * locally, for one fixed object type code. Each method builds a new BOSObjectType from the same
 * string and casts the returned object to the interface.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PlaneInvoiceEntryFactory
{
    /**
     * Private, so the class is only a holder of static factory methods and cannot be instantiated
     * from outside.
     */
    private PlaneInvoiceEntryFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry getRemoteInstance() throws BOSException
    {
        // Remote forms also pass the interface class; if the created object did not implement
        // IPlaneInvoiceEntry, the cast would throw ClassCastException.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B05286C1"),com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but the caller's Context is handed to the factory together
        // with the type.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B05286C1"),com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Local forms take either a Context or a session ID string; the type code is identical in
        // all four methods, so each form yields the same object type.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B05286C1"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoiceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B05286C1"));
    }
}
