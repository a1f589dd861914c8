/*
 * Creates IVehicleInvoiceReq objects. Each method asks BOSObjectFactory for the object registered
 * under "B4E229F6" and casts the result to the interface. getRemoteInstance and
 * getRemoteInstanceWithObjectContext pass the interface class, and the second also passes an
 * object context. The two getLocalInstance overloads identify the caller by a Context or by a
 * session ID string instead.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleInvoiceReqFactory
{
    private VehicleInvoiceReqFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReq getRemoteInstance() throws BOSException
    {
        try {
            // A BOSException from creation reaches the caller unchanged. If the object is of the
            // wrong type, the cast throws ClassCastException.
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReq) BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("B4E229F6"), com.dornemex.eas.tm.im.IVehicleInvoiceReq.class);
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReq getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReq) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("B4E229F6"), com.dornemex.eas.tm.im.IVehicleInvoiceReq.class, objectCtx);
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReq getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReq) BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("B4E229F6"));
        } catch(BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IVehicleInvoiceReq getLocalInstance(String sessionID) throws BOSException
    {
        try {
            // Java chooses this overload only when the argument's static type is String; a Context
            // argument goes to the overload above.
            return (com.dornemex.eas.tm.im.IVehicleInvoiceReq) BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("B4E229F6"));
        } catch(BOSException e) {
            throw e;
        }
    }
}
