// Stand-in for the platform's com.dornemex.eas.basedata.org.CostCenterOrgUnitFactory.
package com.dornemex.eas.basedata.org;

public class CostCenterOrgUnitFactory
{
    public static ICostCenterOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICostCenterOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C10C"), ICostCenterOrgUnit.class); }
    public static ICostCenterOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICostCenterOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C10C"), ICostCenterOrgUnit.class, objectCtx); }
    public static ICostCenterOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICostCenterOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C10C")); }
}
