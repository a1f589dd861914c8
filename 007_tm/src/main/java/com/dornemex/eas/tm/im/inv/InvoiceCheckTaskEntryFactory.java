/*
 * Static factory that produces IInvoiceCheckTaskEntry implementations through BOSObjectFactory,
 * either as remote proxies or as local objects bound to a Context or session ID, all keyed by one
 * BOSObjectType string.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceCheckTaskEntryFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private InvoiceCheckTaskEntryFactory()
    {
    }
    public static IInvoiceCheckTaskEntry getRemoteInstance() throws BOSException
    {
        return (IInvoiceCheckTaskEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0D2AC68E"), IInvoiceCheckTaskEntry.class);
    }
    public static IInvoiceCheckTaskEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance but also hands objectCtx to the factory.
        return (IInvoiceCheckTaskEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0D2AC68E"), IInvoiceCheckTaskEntry.class, objectCtx);
    }
    public static IInvoiceCheckTaskEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IInvoiceCheckTaskEntry) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("0D2AC68E"));
    }
    public static IInvoiceCheckTaskEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IInvoiceCheckTaskEntry) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("0D2AC68E"));
    }
}
