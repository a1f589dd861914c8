// Stand-in for the platform's com.dornemex.eas.basedata.org.SaleOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class SaleOrgUnitFactory
{
    public static ISaleOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (ISaleOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C105"), ISaleOrgUnit.class); }
    public static ISaleOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ISaleOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C105"), ISaleOrgUnit.class, objectCtx); }
    public static ISaleOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ISaleOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C105")); }
}
