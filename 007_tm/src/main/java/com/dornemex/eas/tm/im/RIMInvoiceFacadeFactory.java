/*
 * Static-only factory for IRIMInvoiceFacade objects of type 2AB2F218; the private constructor
 * prevents instances. Remote variants take the interface class and optionally an object context.
 * Local variants build the object from either a Context or a session id.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RIMInvoiceFacadeFactory
{
    private RIMInvoiceFacadeFactory()
    {
    }
    /**
     * Each call creates a new remote object rather than reusing a shared one.
     */
    public static IRIMInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (IRIMInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2AB2F218"), IRIMInvoiceFacade.class);
    }
    public static IRIMInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRIMInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2AB2F218"), IRIMInvoiceFacade.class, objectCtx);
    }
    public static IRIMInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IRIMInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2AB2F218"));
    }
    public static IRIMInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IRIMInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2AB2F218"));
    }
}
