/*
 * Static access point for the income-invoice entity interface. Every method requests an
 * IIncomeInvoice from BOSObjectFactory under the type "1343913D". The two remote methods differ
 * only in whether an object Context is passed. The two local methods resolve either from a Context
 * or from a session ID. The private constructor means only these static methods are ever used.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeInvoiceFactory
{
    private IncomeInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoice getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1343913D"), com.dornemex.eas.tm.im.IIncomeInvoice.class);
    }
    /**
     * Same as getRemoteInstance, plus objectCtx is handed to the factory.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1343913D"), com.dornemex.eas.tm.im.IIncomeInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1343913D"));
    }
    /**
     * The session-ID overload, for callers that hold an ID string rather than a Context.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1343913D"));
    }
}
