/*
 * Static access point for IInvoiceCheckForm: the remote methods return an object from
 * BOSObjectFactory, with or without an object context, and the local methods build it from a
 * Context or session id, all using the type string InvoiceCheckForm.getType returns.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCheckFormFactory
{
    private InvoiceCheckFormFactory(){}
    public static IInvoiceCheckForm getRemoteInstance() throws BOSException
    {
        return (IInvoiceCheckForm)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FBB23383"), IInvoiceCheckForm.class);
    }
    public static IInvoiceCheckForm getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceCheckForm)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FBB23383"), IInvoiceCheckForm.class, objectCtx);
    }
    /**
     * The cast requires the created object to implement IInvoiceCheckForm, as InvoiceCheckForm
     * does.
     */
    public static IInvoiceCheckForm getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceCheckForm)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FBB23383"));
    }
    public static IInvoiceCheckForm getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceCheckForm)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FBB23383"));
    }
}
