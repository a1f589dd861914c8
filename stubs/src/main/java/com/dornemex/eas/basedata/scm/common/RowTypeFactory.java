// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeFactory.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeFactory
{
    public static IRowType getRemoteInstance() throws com.dornemex.bos.BOSException { return (IRowType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("3B6CFD16"), IRowType.class); }
    public static IRowType getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IRowType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("3B6CFD16"), IRowType.class, objectCtx); }
    public static IRowType getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IRowType) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("3B6CFD16")); }
}
