/*
 * Static factory for IMakeInvoiceForDepFacade objects via BOSObjectFactory: remote lookup with or
 * without an object Context, or local creation from a Context or a session id. Each uses type
 * string B1EF9E78, the value MakeInvoiceForDepFacade.getType returns, and casts the result to the
 * interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceForDepFacadeFactory
{
    /**
     * Private; the class only exposes static methods.
     */
    private MakeInvoiceForDepFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade getRemoteInstance() throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B1EF9E78") ,com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade.class);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        try {
            // objectCtx goes to BOSObjectFactory together with the type and the interface class.
            return (com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B1EF9E78") ,com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade.class, objectCtx);
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade getLocalInstance(Context ctx) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B1EF9E78"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
    /**
     * Session-id variant of the local lookup, for callers without a Context.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade getLocalInstance(String sessionID) throws BOSException
    {
        try {
            return (com.dornemex.eas.tm.im.IMakeInvoiceForDepFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B1EF9E78"));
        }
        catch(BOSException ex) {
            throw ex;
        }
    }
}
