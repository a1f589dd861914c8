// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.SupplierFactory
package com.dornemex.eas.basedata.master.cssp;

public class SupplierFactory
{
    public static ISupplier getRemoteInstance() throws com.dornemex.bos.BOSException { return (ISupplier) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C301"), ISupplier.class); }
    public static ISupplier getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ISupplier) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C301"), ISupplier.class, objectCtx); }
    public static ISupplier getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ISupplier) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C301")); }
}
