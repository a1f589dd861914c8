// Stand-in for the platform's com.dornemex.eas.fi.gl.VoucherFactory
package com.dornemex.eas.fi.gl;

public class VoucherFactory
{
    public static IVoucher getRemoteInstance() throws com.dornemex.bos.BOSException { return (IVoucher) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("2652E01E"), IVoucher.class); }
    public static IVoucher getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IVoucher) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("2652E01E"), IVoucher.class, objectCtx); }
    public static IVoucher getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IVoucher) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("2652E01E")); }
}
