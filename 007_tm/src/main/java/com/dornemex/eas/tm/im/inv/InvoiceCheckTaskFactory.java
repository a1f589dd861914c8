/*
 * Static factory for IInvoiceCheckTask, mirroring InvoiceCheckTaskEntryFactory with the type
 * string that InvoiceCheckTask.getType also returns.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCheckTaskFactory
{
    /**
     * Private constructor, since only the static methods are meant to be used.
     */
    private InvoiceCheckTaskFactory()
    {
    }
    public static IInvoiceCheckTask getRemoteInstance() throws BOSException
    {
        // The remote forms pass the interface class for the proxy; the local forms below pass only
        // a Context or session ID and cast the returned object.
        return (IInvoiceCheckTask) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FBB85C44"), IInvoiceCheckTask.class);
    }
    public static IInvoiceCheckTask getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceCheckTask) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FBB85C44"), IInvoiceCheckTask.class, objectCtx);
    }
    public static IInvoiceCheckTask getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceCheckTask) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("FBB85C44"));
    }
    public static IInvoiceCheckTask getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceCheckTask) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("FBB85C44"));
    }
}
