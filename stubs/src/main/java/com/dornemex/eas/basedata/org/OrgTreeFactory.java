// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgTreeFactory.
package com.dornemex.eas.basedata.org;

public class OrgTreeFactory
{
    public static IOrgTree getRemoteInstance() throws com.dornemex.bos.BOSException { return (IOrgTree) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C1A0"), IOrgTree.class); }
}
