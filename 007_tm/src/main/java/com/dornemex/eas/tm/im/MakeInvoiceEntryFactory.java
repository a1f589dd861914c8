/*
 * Static factory for IMakeInvoiceEntry objects, offering four ways to obtain one through
 * BOSObjectFactory: remote without a context, remote with an object Context, local from a Context,
 * and local from a session id. Every method builds a BOSObjectType from the same type string that
 * MakeInvoiceEntryInfo uses to create entry ids, then casts the result to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceEntryFactory
{
    /**
     * Private constructor, so only the static methods are used.
     */
    private MakeInvoiceEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceEntry getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5A63A7BA") ,com.dornemex.eas.tm.im.IMakeInvoiceEntry.class);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    /**
     * Same as getRemoteInstance, but objectCtx is passed along with the type and the interface
     * class.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5A63A7BA") ,com.dornemex.eas.tm.im.IMakeInvoiceEntry.class, objectCtx);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceEntry getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5A63A7BA"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceEntry getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5A63A7BA"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
}
