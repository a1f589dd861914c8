/*
 * Creates IIMInvoiceRedFacade instances from the type code "E08008A9", which must match
 * IMInvoiceRedFacade.getType. The two remote methods return a proxy, with or without an object
 * context. The two local methods build the object from a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IMInvoiceRedFacadeFactory
{
    /**
     * The private constructor limits the class to its static methods.
     */
    private IMInvoiceRedFacadeFactory()
    {
    }
    /**
     * Supplies both the type code and the interface class, then casts the proxy to
     * IIMInvoiceRedFacade.
     */
    public static com.dornemex.eas.tm.im.IIMInvoiceRedFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceRedFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E08008A9"), com.dornemex.eas.tm.im.IIMInvoiceRedFacade.class);
    }

    public static com.dornemex.eas.tm.im.IIMInvoiceRedFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceRedFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E08008A9"), com.dornemex.eas.tm.im.IIMInvoiceRedFacade.class, objectCtx);
    }

    /**
     * The local forms pass a context or session ID with the type code.
     */
    public static com.dornemex.eas.tm.im.IIMInvoiceRedFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceRedFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E08008A9"));
    }
    public static com.dornemex.eas.tm.im.IIMInvoiceRedFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIMInvoiceRedFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E08008A9"));
    }
}
