/*
 * Creates ISecondHandCarInvoice business objects through BOSObjectFactory, in two remote and two
 * local forms, for one fixed type code string. Each method constructs a new BOSObjectType from
 * that string and casts the result to the interface.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SecondHandCarInvoiceFactory
{
    /**
     * Private constructor; callers use the static methods only.
     */
    private SecondHandCarInvoiceFactory()
    {}
    public static com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice getRemoteInstance() throws BOSException
    {
        // Remote forms also pass the interface class; if the created object did not implement
        // ISecondHandCarInvoice, the cast would throw ClassCastException.
        return (com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DE311F1C"),com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, with the caller's object Context forwarded.
        return (com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DE311F1C"),com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation bound to a Context, or to a session ID in the next overload; the type
        // code is identical in all four methods, so every form yields the same object type.
        return (com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DE311F1C"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ISecondHandCarInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DE311F1C"));
    }
}
