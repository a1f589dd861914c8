/*
 * Creates IMakeVolumnInvoiceFacade instances for one BOS object type, the same type string
 * MakeVolumnInvoiceFacade returns from getType. The remote variants request a proxy by type and
 * interface, with or without an object Context. The local variants build the object from a Context
 * or a session ID and cast it to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeVolumnInvoiceFacadeFactory
{
    /**
     * The private constructor prevents instantiation; only the static factory methods are used.
     */
    private MakeVolumnInvoiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("D1F527AF"),
                com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade.class);
    }
    public static com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
                new BOSObjectType("D1F527AF"),
                com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade.class,
                objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade getLocalInstance(Context ctx)
            throws BOSException
    {
        // No interface class is passed here, so the cast depends on the object created for this
        // type implementing IMakeVolumnInvoiceFacade.
        return (com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade) BOSObjectFactory
                .createBOSObject(
                        ctx,
                        new BOSObjectType("D1F527AF"));
    }
    public static com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeVolumnInvoiceFacade) BOSObjectFactory
                .createBOSObject(
                        sessionID,
                        new BOSObjectType("D1F527AF"));
    }
	
}
