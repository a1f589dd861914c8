// Stand-in for the platform's com.dornemex.eas.basedata.org.CompanyOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class CompanyOrgUnitFactory
{
    public static ICompanyOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICompanyOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C101"), ICompanyOrgUnit.class); }
    public static ICompanyOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICompanyOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C101"), ICompanyOrgUnit.class, objectCtx); }
    public static ICompanyOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICompanyOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C101")); }
}
