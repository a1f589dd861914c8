/*
 * Creates IInvoiceScanFacade objects through BOSObjectFactory, either remotely or locally from a
 * Context or a session ID. Each method uses the type code that InvoiceScanFacade.getType returns,
 * so the two must change together.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceScanFacadeFactory
{
    /**
     * Private, so no instance can be created outside the class.
     */
    private InvoiceScanFacadeFactory()
    {
    }
    
    /**
     * The remote forms also pass the interface class to the factory.
     */
    public static com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C8C80EBE"), com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade.class);
    }
    /**
     * Also hands the given object Context to the factory.
     */
    public static com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C8C80EBE"), com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade.class, objectCtx);
    }
    /**
     * The local forms pass only the type code and cast the result to the interface.
     */
    public static com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C8C80EBE"));
    }
    public static com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceScanFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C8C80EBE"));
    }
}
