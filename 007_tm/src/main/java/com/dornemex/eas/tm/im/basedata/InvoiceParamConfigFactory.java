/*
 * Hands out IInvoiceParamConfig business objects through BOSObjectFactory, either as remote
 * proxies or as local instances bound to a Context or a session ID. All four methods build the
 * same BOSObjectType literal, so any change to it must be made in each of them.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class InvoiceParamConfigFactory
{
    /**
     * Private, so no instance can be created outside the class.
     */
    private InvoiceParamConfigFactory()
    {
    }
    /**
     * The remote forms also pass the interface class, which the result is cast to; the local forms
     * rely on the cast alone.
     */
    public static com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("17A595C8"), com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig.class);
    }
    /**
     * Same as getRemoteInstance, but also hands the given object Context to the factory.
     */
    public static com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("17A595C8"), com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("17A595C8"));
    }
    public static com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("17A595C8"));
    }
}
