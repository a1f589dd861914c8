/*
 * Static access point for IVehicleInvoice business objects. Each method passes one fixed
 * BOSObjectType string to BOSObjectFactory and casts the result to IVehicleInvoice. The result is
 * a remote object, or a local one tied to a Context or a session ID. VehicleInvoiceDataImport gets
 * its controller through the Context variant.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleInvoiceFactory
{
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private VehicleInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8F9D8961"), com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice.class);
    }
    /**
     * Works like getRemoteInstance, but the remote object is created with the given Context.
     */
    public static com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8F9D8961"), com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8F9D8961"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IVehicleInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8F9D8961"));
    }
}
