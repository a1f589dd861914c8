// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitRelationFactory.
package com.dornemex.eas.basedata.org;

public class OrgUnitRelationFactory
{
    public static IOrgUnitRelation getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (IOrgUnitRelation) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C1B2"), IOrgUnitRelation.class, ctx);
    }
    public static IOrgUnitRelation getRemoteInstance() throws com.dornemex.bos.BOSException { return getLocalInstance(null); }
}
