/*
 * Creates ISettlementBill objects through BOSObjectFactory, remotely with or without an object
 * Context, or locally from a Context or session ID. All four methods use the same type string, so
 * changing it in only one would make that method produce another object type.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SettlementBillFactory
{
    private SettlementBillFactory()
    {
    }
    public static ISettlementBill getRemoteInstance() throws BOSException
    {
        return (ISettlementBill) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("65873F29"), ISettlementBill.class);
    }
    public static ISettlementBill getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISettlementBill) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("65873F29"), ISettlementBill.class, objectCtx);
    }
    /**
     * Local creation passes no interface class, so the cast is the only type check here.
     */
    public static ISettlementBill getLocalInstance(Context ctx) throws BOSException
    {
        return (ISettlementBill) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("65873F29"));
    }
    public static ISettlementBill getLocalInstance(String sessionID) throws BOSException
    {
        return (ISettlementBill) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("65873F29"));
    }

}
