/*
 * Creates IPlaneInvoice business objects through BOSObjectFactory in two remote and two local
 * forms, all using one type code string. A new BOSObjectType is built on each call and the result
 * is cast to IPlaneInvoice.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PlaneInvoiceFactory
{
    /**
     * No instances are needed; every entry point is static.
     */
    private PlaneInvoiceFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice getRemoteInstance() throws BOSException
    {
        // The interface class is passed only to the remote calls; the cast fails with
        // ClassCastException if the returned object does not implement IPlaneInvoice.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D8100831"),com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Variant that passes the caller's object Context to the remote factory call.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D8100831"),com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation is bound to the given Context; the overload below binds it to a session
        // ID instead, with the same type code.
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D8100831"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IPlaneInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D8100831"));
    }
}
