/*
 * Static factory for IInvoiceBookEntry objects. Every method passes the same type code to
 * BOSObjectFactory. The remote forms get an object through the framework, one of them with an
 * explicit object context. The local forms build the object from a context or from a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceBookEntryFactory
{

    /**
     * Private, so the class is used only through its static methods.
     */
    private InvoiceBookEntryFactory()
    {
    }

    public static IInvoiceBookEntry getRemoteInstance()
        throws BOSException
    {
        return (IInvoiceBookEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A5AE5FC3"), IInvoiceBookEntry.class);
    }

    public static IInvoiceBookEntry getRemoteInstanceWithObjectContext(Context objectCtx)
        throws BOSException
    {
        // Like getRemoteInstance, but also hands objectCtx to the framework for the created
        // object.
        return (IInvoiceBookEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A5AE5FC3"), IInvoiceBookEntry.class, objectCtx);
    }

    public static IInvoiceBookEntry getLocalInstance(Context ctx)
        throws BOSException
    {
        // Local form keyed by an existing context; the overload below uses a session ID instead.
        return (IInvoiceBookEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A5AE5FC3"));
    }

    public static IInvoiceBookEntry getLocalInstance(String sessionID)
        throws BOSException
    {
        return (IInvoiceBookEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A5AE5FC3"));
    }
}
