// Stand-in for the platform's com.dornemex.eas.basedata.org.StorageOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class StorageOrgUnitFactory
{
    public static IStorageOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IStorageOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C107"), IStorageOrgUnit.class); }
    public static IStorageOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IStorageOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C107"), IStorageOrgUnit.class, objectCtx); }
    public static IStorageOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IStorageOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C107")); }
}
