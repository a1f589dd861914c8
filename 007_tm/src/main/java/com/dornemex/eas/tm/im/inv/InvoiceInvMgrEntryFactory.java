/*
 * Hands out IInvoiceInvMgrEntry business objects, either as remote proxies or as local instances
 * bound to a Context or a session ID. Every method builds the same fixed BOSObjectType string, has
 * BOSObjectFactory create the object, and casts the result to IInvoiceInvMgrEntry, so a change to
 * the type string must be made in all four methods.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceInvMgrEntryFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private InvoiceInvMgrEntryFactory()
    {
    }

    public static IInvoiceInvMgrEntry getRemoteInstance() throws BOSException
    {
        return (IInvoiceInvMgrEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6F648422"), com.dornemex.eas.tm.im.inv.IInvoiceInvMgrEntry.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also handed to the factory call.
     */
    public static IInvoiceInvMgrEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IInvoiceInvMgrEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6F648422"), com.dornemex.eas.tm.im.inv.IInvoiceInvMgrEntry.class, objectCtx);
    }

    public static IInvoiceInvMgrEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceInvMgrEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6F648422"));
    }

    public static IInvoiceInvMgrEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceInvMgrEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6F648422"));
    }
}
