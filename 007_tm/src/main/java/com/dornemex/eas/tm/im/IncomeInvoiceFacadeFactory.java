/*
 * Static access point for the income-invoice facade. Each method asks BOSObjectFactory for an
 * IIncomeInvoiceFacade using type "D4678C37", which must equal IncomeInvoiceFacade.getType. The
 * remote variants pass the interface class, and one of them also takes an object context. The
 * local variants resolve either from a Context or from a session ID string. The private
 * constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeInvoiceFacadeFactory
{
    private IncomeInvoiceFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D4678C37"), com.dornemex.eas.tm.im.IIncomeInvoiceFacade.class);
    }
    /**
     * Like getRemoteInstance, but also passes objectCtx to the factory call.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D4678C37"), com.dornemex.eas.tm.im.IIncomeInvoiceFacade.class, objectCtx);
    }
    /**
     * Two overloads differ only in what identifies the caller: a Context object or a session ID
     * string.
     */
    public static com.dornemex.eas.tm.im.IIncomeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D4678C37"));
    }
    public static com.dornemex.eas.tm.im.IIncomeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IIncomeInvoiceFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D4678C37"));
    }
}
