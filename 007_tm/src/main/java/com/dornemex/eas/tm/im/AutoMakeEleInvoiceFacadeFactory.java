/*
 * Obtains IAutoMakeEleInvoiceFacade instances from BOSObjectFactory for one business type id.
 * There are four routes: remote, remote with an object context, local with a Context, and local
 * with a session id. Each call builds a new BOSObjectType and casts the result to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoMakeEleInvoiceFacadeFactory
{
    /**
     * The private constructor means the class is only used through its static methods.
     */
    private AutoMakeEleInvoiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade getRemoteInstance() throws BOSException
    {
        // This id must stay equal to the one returned by AutoMakeEleInvoiceFacade.getType().
        BOSObjectType boId = new BOSObjectType("28C0D6ED");
        return (com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade)BOSObjectFactory.createRemoteBOSObject(boId, com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade.class);
    }
    public static com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("28C0D6ED");
        return (com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(boId, com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("28C0D6ED");
        // The remote variants pass the interface class to the factory, but the local ones do not,
        // so here only the cast checks the returned type.
        return (com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade)BOSObjectFactory.createBOSObject(ctx, boId);
    }
    public static com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("28C0D6ED");
        return (com.dornemex.eas.tm.im.IAutoMakeEleInvoiceFacade)BOSObjectFactory.createBOSObject(sessionID, boId);
    }
}
