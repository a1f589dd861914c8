/*
 * Static entry points that build an IAutoIncomeInvoiceTypeBill through BOSObjectFactory. An
 * instance can be a remote proxy, a remote proxy bound to an object context, or a local object
 * created from a Context or a session ID. All four methods share one type literal, so they resolve
 * the same object type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoIncomeInvoiceTypeBillFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AutoIncomeInvoiceTypeBillFactory()
    {
    }
    public static IAutoIncomeInvoiceTypeBill getRemoteInstance() throws BOSException
    {
        return (IAutoIncomeInvoiceTypeBill)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("338C5190"), IAutoIncomeInvoiceTypeBill.class);
    }
    public static IAutoIncomeInvoiceTypeBill getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoIncomeInvoiceTypeBill)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("338C5190"), IAutoIncomeInvoiceTypeBill.class, objectCtx);
    }
    public static IAutoIncomeInvoiceTypeBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoIncomeInvoiceTypeBill)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("338C5190"));
    }
    public static IAutoIncomeInvoiceTypeBill getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoIncomeInvoiceTypeBill)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("338C5190"));
    }
}
