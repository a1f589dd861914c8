/*
 * Static entry points that obtain an IOutputInvoiceFacade from BOSObjectFactory, remotely or
 * locally. Every one uses the type string that OutputInvoiceFacade.getType returns.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OutputInvoiceFacadeFactory
{
    private OutputInvoiceFacadeFactory()
    {
    }
    /**
     * The remote lookup needs no context; the resulting proxy is cast to IOutputInvoiceFacade.
     */
    public static com.dornemex.eas.tm.im.IOutputInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOutputInvoiceFacade)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4E16C3DF") ,com.dornemex.eas.tm.im.IOutputInvoiceFacade.class);
    }
    /**
     * Like getRemoteInstance, but the remote object is created with the supplied Context as its
     * object context.
     */
    public static com.dornemex.eas.tm.im.IOutputInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOutputInvoiceFacade)com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4E16C3DF") ,com.dornemex.eas.tm.im.IOutputInvoiceFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IOutputInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOutputInvoiceFacade) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4E16C3DF"));
    }
    /**
     * Creates a local instance bound to a session ID instead of a Context.
     */
    public static com.dornemex.eas.tm.im.IOutputInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IOutputInvoiceFacade) com.dornemex.bos.BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4E16C3DF"));
    }
}
