// Stand-in for the platform's com.dornemex.eas.cp.bc.DailyPurchaseAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class DailyPurchaseAccountBillFactory
{
    public static IDailyPurchaseAccountBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (IDailyPurchaseAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("080BBA0E"), IDailyPurchaseAccountBill.class); }
    public static IDailyPurchaseAccountBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IDailyPurchaseAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("080BBA0E"), IDailyPurchaseAccountBill.class, objectCtx); }
    public static IDailyPurchaseAccountBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IDailyPurchaseAccountBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("080BBA0E")); }
}
