/*
 * Creates IFullElecInvoiceFacade instances, either remote or local, from the same object type
 * identifier that the facade reports. The class cannot be instantiated; callers use only the
 * static methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FullElecInvoiceFacadeFactory
{
    private FullElecInvoiceFacadeFactory(){
    }
    public static IFullElecInvoiceFacade getRemoteInstance() throws BOSException
    {
        // The remote variants pass the interface class so the framework can build a proxy of that
        // type.
        return (IFullElecInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("EB8DCACC"), IFullElecInvoiceFacade.class);
    }
    public static IFullElecInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IFullElecInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
                new BOSObjectType("EB8DCACC"), IFullElecInvoiceFacade.class,objectCtx);
    }
    public static IFullElecInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants take either a context or a session ID and cast the created object to
        // the interface.
        return (IFullElecInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("EB8DCACC"));
    }
    public static IFullElecInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IFullElecInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("EB8DCACC"));
    }
}
