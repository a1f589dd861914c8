/*
 * Static factory for IInvoiceCheckFormEntry handles, all built from one BOSObjectType string: the
 * two remote methods ask BOSObjectFactory for a remote object, optionally bound to an object
 * context, and the two local methods create it from a Context or a session id.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCheckFormEntryFactory
{
    /**
     * Private constructor keeps the class static-only.
     */
    private InvoiceCheckFormEntryFactory(){}
    /**
     * Each result is cast to the interface, so a type string mapped to another kind of object
     * fails here with ClassCastException.
     */
    public static IInvoiceCheckFormEntry getRemoteInstance() throws BOSException
    {
        return (IInvoiceCheckFormEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6E409EAF"), IInvoiceCheckFormEntry.class);
    }
    public static IInvoiceCheckFormEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceCheckFormEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6E409EAF"), IInvoiceCheckFormEntry.class, objectCtx);
    }
    public static IInvoiceCheckFormEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceCheckFormEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6E409EAF"));
    }
    public static IInvoiceCheckFormEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceCheckFormEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6E409EAF"));
    }
}
