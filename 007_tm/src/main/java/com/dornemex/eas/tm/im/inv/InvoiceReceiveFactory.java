/*
 * Creates IInvoiceReceive business objects, either as remote proxies or as local instances from a
 * Context or a session ID. The type string each method passes to BOSObjectFactory matches the one
 * InvoiceReceive.getType returns, so the two must change together.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceReceiveFactory
{
    /**
     * Private, so use only the static methods.
     */
    private InvoiceReceiveFactory()
    {
    }

    public static IInvoiceReceive getRemoteInstance() throws BOSException
    {
        return (IInvoiceReceive)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A74E7E3A"), com.dornemex.eas.tm.im.inv.IInvoiceReceive.class);
    }

    /**
     * As getRemoteInstance, with objectCtx also given to the factory.
     */
    public static IInvoiceReceive getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceReceive)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A74E7E3A"), com.dornemex.eas.tm.im.inv.IInvoiceReceive.class, objectCtx);
    }

    public static IInvoiceReceive getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceReceive)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A74E7E3A"));
    }

    public static IInvoiceReceive getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceReceive)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A74E7E3A"));
    }
}
