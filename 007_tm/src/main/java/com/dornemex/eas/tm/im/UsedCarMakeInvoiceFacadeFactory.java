/*
 * Static factory that hands out IUsedCarMakeInvoiceFacade objects of type "EDEB2B29" through
 * BOSObjectFactory. It offers a remote proxy, a remote proxy bound to a given object context, or a
 * local object created from a Context or a session id. The private constructor keeps the class
 * from being instantiated.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * 二网业务单据制单工作台
 */
public class UsedCarMakeInvoiceFacadeFactory
{
    private UsedCarMakeInvoiceFacadeFactory()
    {
    }
    public static IUsedCarMakeInvoiceFacade getRemoteInstance() throws BOSException
    {
        // The two remote variants pass the interface class to BOSObjectFactory, while the two
        // local ones pass only the type and depend on the cast to IUsedCarMakeInvoiceFacade.
        return (IUsedCarMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EDEB2B29"), IUsedCarMakeInvoiceFacade.class);
    }
    public static IUsedCarMakeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUsedCarMakeInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EDEB2B29"), IUsedCarMakeInvoiceFacade.class, objectCtx);
    }
    public static IUsedCarMakeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IUsedCarMakeInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EDEB2B29"));
    }
    public static IUsedCarMakeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IUsedCarMakeInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EDEB2B29"));
    }
}
