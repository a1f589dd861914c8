// Stand-in for the platform's com.dornemex.eas.cp.bc.TravelAccountBillFactory.
package com.dornemex.eas.cp.bc;

public class TravelAccountBillFactory
{
    public static ITravelAccountBill getRemoteInstance() throws com.dornemex.bos.BOSException { return (ITravelAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("57957773"), ITravelAccountBill.class); }
    public static ITravelAccountBill getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ITravelAccountBill) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("57957773"), ITravelAccountBill.class, objectCtx); }
    public static ITravelAccountBill getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ITravelAccountBill) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("57957773")); }
}
