// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillFactory.
package com.dornemex.eas.fi.ar;

public class OtherBillFactory
{
    public static IOtherBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("FC910EF3"), IOtherBill.class); }
    public static IOtherBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("FC910EF3"), IOtherBill.class, objectCtx); }
    public static IOtherBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IOtherBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("FC910EF3")); }
}
