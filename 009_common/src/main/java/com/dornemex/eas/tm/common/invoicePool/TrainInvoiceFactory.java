/*
 * Static access point for ITrainInvoice business objects. Each method asks BOSObjectFactory for
 * the object registered under one fixed BOSObjectType string and casts it to ITrainInvoice. The
 * result is either a remote object or a local instance bound to a Context or a session ID.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TrainInvoiceFactory
{
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private TrainInvoiceFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainInvoice getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B1D944EA"), com.dornemex.eas.tm.common.invoicePool.ITrainInvoice.class);
    }
    /**
     * Works like getRemoteInstance, but the remote object is created with the given Context.
     */
    public static com.dornemex.eas.tm.common.invoicePool.ITrainInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B1D944EA"), com.dornemex.eas.tm.common.invoicePool.ITrainInvoice.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B1D944EA"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B1D944EA"));
    }
}
