/*
 * Static-only factory for IIncomeInvoiceEntry. Each method asks BOSObjectFactory for an object of
 * the entry type id and casts it to the interface. The object is either remote, optionally bound
 * to a given object context, or local, built from a Context or a session id. The private
 * constructor blocks instantiation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeInvoiceEntryFactory
{
    private IncomeInvoiceEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceEntry getRemoteInstance() throws BOSException
    {
        try {
            // The type string must match IncomeInvoiceEntry.getType(). Any BOSException from
            // creation is rethrown unchanged to the caller.
            Object obj = BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("5966C535"), com.dornemex.eas.tm.im.IIncomeInvoiceEntry.class);
            return (com.dornemex.eas.tm.im.IIncomeInvoiceEntry)obj;
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            Object obj = BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("5966C535"), com.dornemex.eas.tm.im.IIncomeInvoiceEntry.class,objectCtx);
            return (com.dornemex.eas.tm.im.IIncomeInvoiceEntry)obj;
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        try {
            // The two local variants differ only in taking a Context or a session id string. The
            // cast fails with ClassCastException if the created object does not implement
            // IIncomeInvoiceEntry.
            Object obj = BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("5966C535"));
            return (com.dornemex.eas.tm.im.IIncomeInvoiceEntry)obj;
        }
        catch (BOSException e) {
            throw e;
        }
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        try {
            Object obj = BOSObjectFactory.createBOSObject(sessionID, new com.dornemex.bos.util.BOSObjectType("5966C535"));
            return (com.dornemex.eas.tm.im.IIncomeInvoiceEntry)obj;
        }
        catch (BOSException e) {
            throw e;
        }
    }
}
