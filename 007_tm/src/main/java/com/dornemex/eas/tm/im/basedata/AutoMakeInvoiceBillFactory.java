/*
 * Static entry points that build an IAutoMakeInvoiceBill through BOSObjectFactory. An instance can
 * be a remote proxy, a remote proxy bound to an object context, or a local object created from a
 * Context or a session ID. All four methods share one type literal, so they resolve the same
 * object type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoMakeInvoiceBillFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private AutoMakeInvoiceBillFactory()
    {
    }
    public static IAutoMakeInvoiceBill getRemoteInstance() throws BOSException
    {
        return (IAutoMakeInvoiceBill)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C7397011"), IAutoMakeInvoiceBill.class);
    }
    public static IAutoMakeInvoiceBill getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoMakeInvoiceBill)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C7397011"), IAutoMakeInvoiceBill.class, objectCtx);
    }
    public static IAutoMakeInvoiceBill getLocalInstance(Context ctx) throws BOSException
    {
        return (IAutoMakeInvoiceBill)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C7397011"));
    }
    public static IAutoMakeInvoiceBill getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoMakeInvoiceBill)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C7397011"));
    }
}
