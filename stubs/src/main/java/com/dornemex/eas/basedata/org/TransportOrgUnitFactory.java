// Stand-in for the platform's com.dornemex.eas.basedata.org.TransportOrgUnitFactory
package com.dornemex.eas.basedata.org;

public class TransportOrgUnitFactory
{
    public static ITransportOrgUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (ITransportOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C108"), ITransportOrgUnit.class); }
    public static ITransportOrgUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ITransportOrgUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C108"), ITransportOrgUnit.class, objectCtx); }
    public static ITransportOrgUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ITransportOrgUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C108")); }
}
