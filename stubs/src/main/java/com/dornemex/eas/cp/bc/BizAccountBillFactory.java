// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class BizAccountBillFactory
{
    public static IBizAccountBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (IBizAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("EFB13E79"), IBizAccountBill.class); }
    public static IBizAccountBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IBizAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("EFB13E79"), IBizAccountBill.class, objectCtx); }
    public static IBizAccountBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IBizAccountBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("EFB13E79")); }
}
