/*
 * Static factory for IVehicleInvoiceReqEntry objects of type "A6D7B81C", built through
 * BOSObjectFactory. It offers remote creation with or without an object context, and local
 * creation from a Context or a session id. The private constructor prevents instantiation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleInvoiceReqEntryFactory
{
    private VehicleInvoiceReqEntryFactory()
    {
    }
    public static IVehicleInvoiceReqEntry getRemoteInstance() throws BOSException
    {
        // Only the remote variants pass IVehicleInvoiceReqEntry.class to BOSObjectFactory, and
        // every variant casts the result to that interface.
        return (IVehicleInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A6D7B81C"), IVehicleInvoiceReqEntry.class);
    }
    public static IVehicleInvoiceReqEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IVehicleInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A6D7B81C"), IVehicleInvoiceReqEntry.class, objectCtx);
    }
    public static IVehicleInvoiceReqEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IVehicleInvoiceReqEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A6D7B81C"));
    }
    public static IVehicleInvoiceReqEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IVehicleInvoiceReqEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A6D7B81C"));
    }
}
