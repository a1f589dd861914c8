/*
 * Static entry points that build an IAutoIncomeInvoiceScheme through BOSObjectFactory. An instance
 * can be a remote proxy, a remote proxy bound to an object context, or a local object created from
 * a Context or a session ID. All four methods use the same type literal, so they resolve the same
 * object type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoIncomeInvoiceSchemeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AutoIncomeInvoiceSchemeFactory()
    {
    }
    public static IAutoIncomeInvoiceScheme getRemoteInstance() throws BOSException
    {
        return (IAutoIncomeInvoiceScheme)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("33FF8C94"), IAutoIncomeInvoiceScheme.class);
    }
    public static IAutoIncomeInvoiceScheme getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoIncomeInvoiceScheme)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("33FF8C94"), IAutoIncomeInvoiceScheme.class, objectCtx);
    }
    public static IAutoIncomeInvoiceScheme getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoIncomeInvoiceScheme)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("33FF8C94"));
    }
    public static IAutoIncomeInvoiceScheme getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoIncomeInvoiceScheme)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("33FF8C94"));
    }
}
