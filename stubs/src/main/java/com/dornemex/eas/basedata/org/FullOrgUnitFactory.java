// Stand-in for the platform's com.dornemex.eas.basedata.org.FullOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class FullOrgUnitFactory
{
    public static IFullOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IFullOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C103"), IFullOrgUnit.class); }
    public static IFullOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IFullOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C103"), IFullOrgUnit.class, objectCtx); }
    public static IFullOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IFullOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C103")); }
}
