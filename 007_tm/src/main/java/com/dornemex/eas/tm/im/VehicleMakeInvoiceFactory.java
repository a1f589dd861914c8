/*
 * Hands out IVehicleMakeInvoice objects through BOSObjectFactory, and all four getters build their
 * BOSObjectType from the same type string, so they resolve one business object type. The private
 * constructor leaves only these static methods for use.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleMakeInvoiceFactory
{
    private VehicleMakeInvoiceFactory()
    {}
    /**
     * Passes the interface class along with the type. The cast to IVehicleMakeInvoice throws
     * ClassCastException if the factory returns an object that does not implement it.
     */
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoice getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IVehicleMakeInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DC794E3A"), com.dornemex.eas.tm.im.IVehicleMakeInvoice.class);
    }
    /**
     * Works like getRemoteInstance but also hands objectCtx to the factory, and does not check it
     * here.
     */
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IVehicleMakeInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DC794E3A"), com.dornemex.eas.tm.im.IVehicleMakeInvoice.class, objectCtx);
    }
    /**
     * Local lookup keyed by a Context; the overload below takes a session ID string instead and
     * uses the same type string.
     */
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoice getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IVehicleMakeInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DC794E3A"));
    }
    public static com.dornemex.eas.tm.im.IVehicleMakeInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IVehicleMakeInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DC794E3A"));
    }
}
