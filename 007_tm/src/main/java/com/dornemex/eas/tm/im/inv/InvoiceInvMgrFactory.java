/*
 * Creates IInvoiceInvMgr business objects, either remotely or locally from a Context or a session
 * ID. All four methods pass one fixed BOSObjectType string to BOSObjectFactory and cast the
 * result, so changing the type string means changing it in every method.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceInvMgrFactory
{
    /**
     * Private, because the class holds only static factory methods.
     */
    private InvoiceInvMgrFactory()
    {
    }

    public static IInvoiceInvMgr getRemoteInstance() throws BOSException
    {
        return (IInvoiceInvMgr)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1FDB7230"), com.dornemex.eas.tm.im.inv.IInvoiceInvMgr.class);
    }

    /**
     * Like getRemoteInstance, plus objectCtx handed to the factory.
     */
    public static IInvoiceInvMgr getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceInvMgr)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1FDB7230"), com.dornemex.eas.tm.im.inv.IInvoiceInvMgr.class, objectCtx);
    }

    public static IInvoiceInvMgr getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceInvMgr)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1FDB7230"));
    }

    public static IInvoiceInvMgr getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceInvMgr)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1FDB7230"));
    }
}
