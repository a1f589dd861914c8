/*
 * Static factory for IUsedCarMakeInvoice objects of type "03DDCDAF". It has the same four creation
 * paths as the facade factory: remote, remote with an object context, local from a Context, and
 * local from a session id. The private constructor blocks instantiation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

/**
 * 二网开票工作台
 */
public class UsedCarMakeInvoiceFactory
{
    private UsedCarMakeInvoiceFactory()
    {
    }
    public static IUsedCarMakeInvoice getRemoteInstance() throws BOSException
    {
        // "03DDCDAF" is the same literal that UsedCarMakeInvoiceInfo.createMakeInvoiceInfo passes
        // to BOSUuid.create.
        return (IUsedCarMakeInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("03DDCDAF"), IUsedCarMakeInvoice.class);
    }
    public static IUsedCarMakeInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUsedCarMakeInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("03DDCDAF"), IUsedCarMakeInvoice.class, objectCtx);
    }
    public static IUsedCarMakeInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (IUsedCarMakeInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("03DDCDAF"));
    }
    public static IUsedCarMakeInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (IUsedCarMakeInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("03DDCDAF"));
    }
}
