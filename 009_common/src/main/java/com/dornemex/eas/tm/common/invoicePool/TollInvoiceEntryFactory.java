/*
 * Static helpers that create the toll invoice entry business object through BOSObjectFactory, all
 * with the same object type code. The remote variants request the ITollInvoiceEntry interface, and
 * the local variants bind to a server Context or to a session id.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TollInvoiceEntryFactory
{
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private TollInvoiceEntryFactory()
    {
    }
    public static ITollInvoiceEntry getRemoteInstance() throws BOSException
    {
        return (ITollInvoiceEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C6142D20"), ITollInvoiceEntry.class);
    }
    public static ITollInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITollInvoiceEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C6142D20"), ITollInvoiceEntry.class, objectCtx);
    }
    public static ITollInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (ITollInvoiceEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C6142D20"));
    }
    public static ITollInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ITollInvoiceEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C6142D20"));
    }
}
