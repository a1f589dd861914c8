/*
 * Static creators of INonCompliantInvoiceEntry objects through BOSObjectFactory, all keyed by one
 * BOSObjectType string. The private constructor leaves the class usable only through these
 * methods.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class NonCompliantInvoiceEntryFactory
{
    private NonCompliantInvoiceEntryFactory()
    {
    }
    public static INonCompliantInvoiceEntry getRemoteInstance() throws BOSException
    {
        // The two remote creators also pass the interface class, while the two local ones pass a
        // Context or a session ID with the type. Every result is cast, so an object that does not
        // implement the interface fails with ClassCastException.
        return (INonCompliantInvoiceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("51876B18"), INonCompliantInvoiceEntry.class);
    }

    public static INonCompliantInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (INonCompliantInvoiceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("51876B18"), INonCompliantInvoiceEntry.class, objectCtx);
    }

    public static INonCompliantInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (INonCompliantInvoiceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("51876B18"));
    }

    public static INonCompliantInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (INonCompliantInvoiceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("51876B18"));
    }
}
