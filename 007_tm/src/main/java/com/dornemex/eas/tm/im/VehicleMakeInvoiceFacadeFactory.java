/*
 * Creates IVehicleMakeInvoiceFacade objects under the type key "7CE8D774", the key
 * VehicleMakeInvoiceFacade.getType returns. Each method asks BOSObjectFactory for such an object
 * and casts it to the interface. The remote variants name the interface class, and one of them
 * adds an object context; the local variants identify the caller by a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleMakeInvoiceFacadeFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private VehicleMakeInvoiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("7CE8D774"), com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade.class);
        } catch(BOSException e) {
            // The caught BOSException is rethrown unchanged, so callers get the factory's
            // exception as it is.
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("7CE8D774"), com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade.class, objectCtx);
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("7CE8D774"));
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            // If the returned object does not implement IVehicleMakeInvoiceFacade, the cast throws
            // ClassCastException.
            return (com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("7CE8D774"));
        } catch(BOSException e) {
            throw e;
        }
    }
}
