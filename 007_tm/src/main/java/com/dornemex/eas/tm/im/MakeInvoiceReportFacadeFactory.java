/*
 * Static factory for IMakeInvoiceReportFacade objects that asks BOSObjectFactory for one fixed
 * BOSObjectType code. The remote methods pass the interface class, one of them with a caller
 * Context. The local methods pass a Context or a session id instead. Each method casts the result
 * to IMakeInvoiceReportFacade, so an object of another type fails with ClassCastException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceReportFacadeFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private MakeInvoiceReportFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceReportFacade getRemoteInstance() throws BOSException
    {
        // This code must match MakeInvoiceReportFacade.getType and the other three methods here.
        return (com.dornemex.eas.tm.im.IMakeInvoiceReportFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("56485AA6"), com.dornemex.eas.tm.im.IMakeInvoiceReportFacade.class);
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceReportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReportFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("56485AA6"), com.dornemex.eas.tm.im.IMakeInvoiceReportFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceReportFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReportFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("56485AA6"));
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceReportFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReportFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("56485AA6"));
    }
    
}
