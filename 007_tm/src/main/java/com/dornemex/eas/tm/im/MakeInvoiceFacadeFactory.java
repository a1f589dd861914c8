/*
 * Static factory for IMakeInvoiceFacade objects through BOSObjectFactory: remote with or without
 * an object Context, and local from a Context or a session id. Each method uses type string
 * F306FA52, which is also what MakeInvoiceFacade.getType returns; changing one without the other
 * would give the two different types.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceFacadeFactory
{
    /**
     * Private constructor; the class has only static methods.
     */
    private MakeInvoiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceFacade getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F306FA52") ,com.dornemex.eas.tm.im.IMakeInvoiceFacade.class);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F306FA52") ,com.dornemex.eas.tm.im.IMakeInvoiceFacade.class, objectCtx);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F306FA52"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    /**
     * Session-id variant of getLocalInstance, for callers holding a session id instead of a
     * Context.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F306FA52"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
}
