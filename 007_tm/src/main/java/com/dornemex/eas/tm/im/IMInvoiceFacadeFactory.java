/*
 * Creates IIMInvoiceFacade instances from the type code "0125313C", which must equal
 * IMInvoiceFacade.getType. It offers a remote proxy, a remote proxy with an object context, or a
 * local object built from a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMInvoiceFacadeFactory
{
    /**
     * The private constructor leaves only the static factory methods usable.
     */
    private IMInvoiceFacadeFactory()
    {
    }
    /**
     * Passes the type code and the interface class to the remote creation call and casts the
     * result.
     */
    public static com.dornemex.eas.tm.im.IIMInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0125313C"), com.dornemex.eas.tm.im.IIMInvoiceFacade.class);
    }

    /**
     * Also passes objectCtx to the remote creation call.
     */
    public static com.dornemex.eas.tm.im.IIMInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0125313C"), com.dornemex.eas.tm.im.IIMInvoiceFacade.class, objectCtx);
    }

    /**
     * Local creation needs no interface class, only a context or session ID with the type code.
     */
    public static com.dornemex.eas.tm.im.IIMInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0125313C"));
    }
    public static com.dornemex.eas.tm.im.IIMInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0125313C"));
    }
}
