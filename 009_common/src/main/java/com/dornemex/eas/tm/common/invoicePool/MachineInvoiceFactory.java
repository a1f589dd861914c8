/*
 * Static entry points that return an IMachineInvoice, either as a remote proxy or as a local
 * instance. All of them go through BOSObjectFactory with the same fixed BOSObjectType identifier.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MachineInvoiceFactory
{
    /**
     * The private constructor prevents instantiation; only the static methods are reachable.
     */
    private MachineInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.IMachineInvoice getRemoteInstance() throws BOSException
    {
        // Builds a new BOSObjectType on each call. The interface class argument sets the type of
        // the remote proxy.
        return (com.dornemex.eas.tm.common.invoicePool.IMachineInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0BA9EFE6") ,com.dornemex.eas.tm.common.invoicePool.IMachineInvoice.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IMachineInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same remote object, but created with the given object context.
        return (com.dornemex.eas.tm.common.invoicePool.IMachineInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0BA9EFE6") ,com.dornemex.eas.tm.common.invoicePool.IMachineInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IMachineInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance from a Context. The result is cast to IMachineInvoice, so the cast fails
        // if the identifier names a type that does not implement it.
        return (com.dornemex.eas.tm.common.invoicePool.IMachineInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0BA9EFE6"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IMachineInvoice getLocalInstance(String sessionID) throws BOSException
    {
        // Same local creation, keyed by a session id instead of a Context.
        return (com.dornemex.eas.tm.common.invoicePool.IMachineInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0BA9EFE6"));
    }
}
