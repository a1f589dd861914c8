/*
 * Static helpers that create the toll invoice business object through BOSObjectFactory, all with
 * the same object type code. The remote variants request the ITollInvoice interface, and the local
 * variants bind to a server Context or to a session id.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TollInvoiceFactory
{
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private TollInvoiceFactory()
    {
    }
    public static ITollInvoice getRemoteInstance() throws BOSException
    {
        return (ITollInvoice)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0329A272"), ITollInvoice.class);
    }
    public static ITollInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITollInvoice)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0329A272"), ITollInvoice.class, objectCtx);
    }
    public static ITollInvoice getLocalInstance(Context ctx) throws BOSException
    {
        // The import class obtains its controller through this Context-based variant.
        return (ITollInvoice)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0329A272"));
    }
    public static ITollInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (ITollInvoice)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0329A272"));
    }
}
