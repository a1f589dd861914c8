/*
 * Static factory for IMakeInvoice objects, following the same four-way pattern as the entry and
 * facade factories. It offers remote lookup by type and interface class, remote lookup with an
 * object Context, and local creation from a Context or a session id. All four build the type from
 * the one string 412A6F98 and cast the result to IMakeInvoice.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceFactory
{
    /**
     * Private, so the class cannot be instantiated.
     */
    private MakeInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoice getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("412A6F98") ,com.dornemex.eas.tm.im.IMakeInvoice.class);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    /**
     * objectCtx is handed to BOSObjectFactory alongside the type and the interface class.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("412A6F98") ,com.dornemex.eas.tm.im.IMakeInvoice.class, objectCtx);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoice getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("412A6F98"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoice getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("412A6F98"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
}
