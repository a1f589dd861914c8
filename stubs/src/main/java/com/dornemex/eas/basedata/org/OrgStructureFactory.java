// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgStructureFactory.
package com.dornemex.eas.basedata.org;

public class OrgStructureFactory
{
    public static IOrgStructure getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException
    {
        return (IOrgStructure) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C1B1"), IOrgStructure.class, ctx);
    }
    public static IOrgStructure getRemoteInstance() throws com.dornemex.bos.BOSException { return getLocalInstance(null); }
}
