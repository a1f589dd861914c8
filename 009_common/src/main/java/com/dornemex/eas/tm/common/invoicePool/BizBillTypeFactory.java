/*
 * Static factory that hands out IBizBillType objects, either by a remote lookup or locally from a
 * Context or a session ID. All four methods build a BOSObjectType from the same type key and cast
 * the BOSObjectFactory result to IBizBillType.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BizBillTypeFactory
{
    /**
     * The constructor is private, so the class cannot be instantiated and only its static methods
     * are used.
     */
    private BizBillTypeFactory()
    {
    }
    public static com.dornemex.eas.tm.common.invoicePool.IBizBillType getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IBizBillType)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4520048F"), com.dornemex.eas.tm.common.invoicePool.IBizBillType.class);
    }
    /**
     * Same as getRemoteInstance, but objectCtx is also passed to the factory call along with the
     * interface class.
     */
    public static com.dornemex.eas.tm.common.invoicePool.IBizBillType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IBizBillType)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4520048F"), com.dornemex.eas.tm.common.invoicePool.IBizBillType.class, objectCtx);
    }
    public static com.dornemex.eas.tm.common.invoicePool.IBizBillType getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IBizBillType)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4520048F"));
    }
    public static com.dornemex.eas.tm.common.invoicePool.IBizBillType getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.common.invoicePool.IBizBillType)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4520048F"));
    }
}
