/*
 * Static entry points that build an IAutoMakeInvoiceFacade through BOSObjectFactory. An instance
 * can be a remote proxy, a remote proxy bound to an object context, or a local object created from
 * a Context or a session ID. All four methods use the same type literal as
 * AutoMakeInvoiceFacade.getType.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoMakeInvoiceFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AutoMakeInvoiceFacadeFactory()
    {
    }
    public static IAutoMakeInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (IAutoMakeInvoiceFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E4FC2224"), IAutoMakeInvoiceFacade.class);
    }
    public static IAutoMakeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoMakeInvoiceFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E4FC2224"), IAutoMakeInvoiceFacade.class, objectCtx);
    }
    public static IAutoMakeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoMakeInvoiceFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E4FC2224"));
    }
    public static IAutoMakeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoMakeInvoiceFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E4FC2224"));
    }
}
