// Stand-in for the platform's com.dornemex.eas.basedata.org.AdminOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class AdminOrgUnitFactory
{
    public static IAdminOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IAdminOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C102"), IAdminOrgUnit.class); }
    public static IAdminOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IAdminOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C102"), IAdminOrgUnit.class, objectCtx); }
    public static IAdminOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IAdminOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C102")); }
}
