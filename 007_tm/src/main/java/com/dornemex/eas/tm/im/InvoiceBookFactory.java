/*
 * Static factory for IInvoiceBook objects. Each method names the same type code that
 * InvoiceBook.getType returns. The remote forms go through BOSObjectFactory's remote creation, one
 * with an explicit object context. The local forms build from a context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceBookFactory
{

    /**
     * Private, so only the static methods are used.
     */
    private InvoiceBookFactory()
    {
    }

    public static IInvoiceBook getRemoteInstance()
        throws BOSException
    {
        return (IInvoiceBook)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4C0D15EF"), IInvoiceBook.class);
    }

    public static IInvoiceBook getRemoteInstanceWithObjectContext(Context objectCtx)
        throws BOSException
    {
        // Remote form that also hands objectCtx to the created object.
        return (IInvoiceBook)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4C0D15EF"), IInvoiceBook.class, objectCtx);
    }

    public static IInvoiceBook getLocalInstance(Context ctx)
        throws BOSException
    {
        return (IInvoiceBook)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4C0D15EF"));
    }

    public static IInvoiceBook getLocalInstance(String sessionID)
        throws BOSException
    {
        return (IInvoiceBook)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4C0D15EF"));
    }
}
