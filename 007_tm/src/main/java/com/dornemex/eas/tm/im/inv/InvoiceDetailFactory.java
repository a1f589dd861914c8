/*
 * Static entry point for obtaining IInvoiceDetail objects, either as a remote proxy or as a local
 * object bound to a Context or a session ID. All four methods use the same type code as
 * InvoiceDetail.getType and must stay in step with it.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceDetailFactory
{
    /**
     * The private constructor keeps the class static-only.
     */
    private InvoiceDetailFactory()
    {
    }
    public static IInvoiceDetail getRemoteInstance() throws BOSException
    {
        return (IInvoiceDetail) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("16D3C61A"), IInvoiceDetail.class);
    }
    public static IInvoiceDetail getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceDetail) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("16D3C61A"), IInvoiceDetail.class, objectCtx);
    }
    public static IInvoiceDetail getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceDetail) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("16D3C61A"));
    }
    public static IInvoiceDetail getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceDetail) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("16D3C61A"));
    }
}
