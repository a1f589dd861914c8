/*
 * Static access point for the income-invoice report facade. Every method asks BOSObjectFactory for
 * an IIncomeInvoiceReportFacade with type "692B2CCB", matching IncomeInvoiceReportFacade.getType.
 * The remote methods pass the interface class, one of them with an object context added. The local
 * methods resolve either from a Context or from a session ID string. The private constructor
 * leaves these static methods as the only entry points.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeInvoiceReportFacadeFactory
{
    private IncomeInvoiceReportFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("692B2CCB"), com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade.class);
    }
    /**
     * Identical to getRemoteInstance except that objectCtx is passed to the factory.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("692B2CCB"), com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("692B2CCB"));
    }
    /**
     * The session-ID variant, for callers that hold an ID string rather than a Context.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceReportFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("692B2CCB"));
    }
}
