// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountOutBillFactory.
package com.dornemex.eas.cp.bc;

public class BizAccountOutBillFactory
{
    public static IBizAccountOutBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (IBizAccountOutBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("96364C5C"), IBizAccountOutBill.class); }
    public static IBizAccountOutBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IBizAccountOutBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("96364C5C"), IBizAccountOutBill.class, objectCtx); }
    public static IBizAccountOutBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IBizAccountOutBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("96364C5C")); }
}
