/*
 * Creates IVehicleInvoiceReqFacade objects. Each method asks BOSObjectFactory for the object
 * registered under "3514F630", the key VehicleInvoiceReqFacade.getType returns, and casts the
 * result to the interface. The remote variants pass the interface class, while the local variants
 * bind the object to a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleInvoiceReqFacadeFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private VehicleInvoiceReqFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("3514F630"), com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade.class);
        } catch(BOSException e) {
            // The BOSException is rethrown unchanged, so the caller receives the factory's own
            // exception.
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("3514F630"), com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade.class, objectCtx);
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            // If the returned object does not implement IVehicleInvoiceReqFacade, the cast throws
            // ClassCastException.
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("3514F630"));
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReqFacade) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("3514F630"));
        } catch(BOSException e) {
            throw e;
        }
    }
}
