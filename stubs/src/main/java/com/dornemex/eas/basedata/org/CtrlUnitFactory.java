// Stand-in for the platform's com.dornemex.eas.basedata.org.CtrlUnitFactory
package com.dornemex.eas.basedata.org;

public class CtrlUnitFactory
{
    public static ICtrlUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICtrlUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C104"), ICtrlUnit.class); }
    public static ICtrlUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICtrlUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C104"), ICtrlUnit.class, objectCtx); }
    public static ICtrlUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICtrlUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C104")); }
}
