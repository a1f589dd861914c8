// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerFactory
{
    public static ICustomer getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICustomer) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("BF0C040E"), ICustomer.class); }
    public static ICustomer getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICustomer) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("BF0C040E"), ICustomer.class, objectCtx); }
    public static ICustomer getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICustomer) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("BF0C040E")); }
}
