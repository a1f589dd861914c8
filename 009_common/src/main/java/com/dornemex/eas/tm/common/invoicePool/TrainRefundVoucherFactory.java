/*
 * Static access point for ITrainRefundVoucher business objects. Each method passes one fixed
 * BOSObjectType string to BOSObjectFactory and casts the result to ITrainRefundVoucher. The four
 * variants give a remote object, a remote object with its own Context, or a local object tied to a
 * Context or a session ID.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TrainRefundVoucherFactory
{
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private TrainRefundVoucherFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("2DD57013"), com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher.class);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("2DD57013"), com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("2DD57013"));
    }
    /**
     * Same local lookup as the Context overload, keyed by a session ID string instead.
     */
    public static com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.ITrainRefundVoucher) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("2DD57013"));
    }
}
