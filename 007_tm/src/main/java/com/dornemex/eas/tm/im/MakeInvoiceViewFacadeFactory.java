/*
 * Creates IMakeInvoiceViewFacade instances for a single BOS object type, the same type string
 * MakeInvoiceViewFacade reports from getType. The remote variants ask BOSObjectFactory for a proxy
 * by type and interface, and one of them also carries an object Context. The local variants build
 * the object by type alone, from either a Context or a session ID, and cast the result.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceViewFacadeFactory
{
    /**
     * The private constructor prevents instantiation, so all access goes through the static
     * methods.
     */
    private MakeInvoiceViewFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceViewFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceViewFacade) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("D6883557"),
                com.dornemex.eas.tm.im.IMakeInvoiceViewFacade.class);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceViewFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceViewFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
                new BOSObjectType("D6883557"),
                com.dornemex.eas.tm.im.IMakeInvoiceViewFacade.class,
                objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceViewFacade getLocalInstance(Context ctx)
            throws BOSException
    {
        // Local creation passes no interface class, so the cast relies on the object created for
        // this type implementing IMakeInvoiceViewFacade.
        return (com.dornemex.eas.tm.im.IMakeInvoiceViewFacade) BOSObjectFactory
                .createBOSObject(
                        ctx,
                        new BOSObjectType("D6883557"));
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceViewFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceViewFacade) BOSObjectFactory
                .createBOSObject(
                        sessionID,
                        new BOSObjectType("D6883557"));
    }
	
}
