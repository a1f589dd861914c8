// Stand-in for the platform's com.dornemex.eas.fi.ap.OtherBillFactory.
package com.dornemex.eas.fi.ap;

public class OtherBillFactory
{
    public static IOtherBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("48DA3A71"), IOtherBill.class); }
    public static IOtherBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("48DA3A71"), IOtherBill.class, objectCtx); }
    public static IOtherBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("48DA3A71")); }
}
