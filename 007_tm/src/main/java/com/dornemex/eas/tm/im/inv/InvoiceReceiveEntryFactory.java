/*
 * Produces IInvoiceReceiveEntry business objects: remote proxies, with or without an object
 * Context, or local instances from a Context or a session ID. Every method sends the same
 * BOSObjectType string to BOSObjectFactory and casts the result to IInvoiceReceiveEntry.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceReceiveEntryFactory
{
    /**
     * No instances are made, because only the static methods are meant to be called.
     */
    private InvoiceReceiveEntryFactory()
    {
    }

    public static IInvoiceReceiveEntry getRemoteInstance() throws BOSException
    {
        return (IInvoiceReceiveEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("23096E58"), com.dornemex.eas.tm.im.inv.IInvoiceReceiveEntry.class);
    }

    public static IInvoiceReceiveEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceReceiveEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("23096E58"), com.dornemex.eas.tm.im.inv.IInvoiceReceiveEntry.class, objectCtx);
    }

    /**
     * The local variants pass no interface class, only the Context or session ID together with the
     * type.
     */
    public static IInvoiceReceiveEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceReceiveEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("23096E58"));
    }

    public static IInvoiceReceiveEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceReceiveEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("23096E58"));
    }
}
