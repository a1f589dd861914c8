// Stand-in for the platform's com.dornemex.eas.basedata.org.PurchaseOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class PurchaseOrgUnitFactory
{
    public static IPurchaseOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IPurchaseOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C106"), IPurchaseOrgUnit.class); }
    public static IPurchaseOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IPurchaseOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C106"), IPurchaseOrgUnit.class, objectCtx); }
    public static IPurchaseOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IPurchaseOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C106")); }
}
