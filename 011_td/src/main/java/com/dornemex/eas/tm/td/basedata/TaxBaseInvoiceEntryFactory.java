/*
 * Static factory that hands out ITaxBaseInvoiceEntry business objects. It can return a remote
 * proxy, a remote proxy tied to a given object context, or a local instance built from a Context
 * or a session ID. All four methods pass the same fixed BOSObjectType string to BOSObjectFactory
 * and cast the result to the interface.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSObjectFactory;

public class TaxBaseInvoiceEntryFactory
{
    /**
     * Private, so the class is reached only through its static methods.
     */
    private TaxBaseInvoiceEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        // The remote variants pass the interface class along with the type, while the local ones
        // pass a context or session ID instead.
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry)BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("7773E46F") ,com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry.class);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("7773E46F") ,com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry)BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("7773E46F"));
    }
    public static com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.ITaxBaseInvoiceEntry)BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("7773E46F"));
    }
}
