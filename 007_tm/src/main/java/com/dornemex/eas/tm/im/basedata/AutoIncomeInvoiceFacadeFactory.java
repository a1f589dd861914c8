/*
 * Static entry points that build an IAutoIncomeInvoiceFacade through BOSObjectFactory. An instance
 * can be a remote proxy, a remote proxy bound to an object context, or a local object created from
 * a Context or a session ID. All four use the same type literal as the facade's getType.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoIncomeInvoiceFacadeFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AutoIncomeInvoiceFacadeFactory()
    {
    }
    public static IAutoIncomeInvoiceFacade getRemoteInstance() throws BOSException
    {
        return (IAutoIncomeInvoiceFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1DB20789"), IAutoIncomeInvoiceFacade.class);
    }
    public static IAutoIncomeInvoiceFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoIncomeInvoiceFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1DB20789"), IAutoIncomeInvoiceFacade.class, objectCtx);
    }
    public static IAutoIncomeInvoiceFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoIncomeInvoiceFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1DB20789"));
    }
    public static IAutoIncomeInvoiceFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoIncomeInvoiceFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1DB20789"));
    }
}
