// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillentryFactory.
package com.dornemex.eas.fi.ar;

public class OtherBillentryFactory
{
    public static IOtherBillentry getRemoteInstance() throws com.dornemex.bos.BOSException { return (IOtherBillentry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("BE59CDF7"), IOtherBillentry.class); }
    public static IOtherBillentry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IOtherBillentry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("BE59CDF7"), IOtherBillentry.class, objectCtx); }
    public static IOtherBillentry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IOtherBillentry) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("BE59CDF7")); }
}
