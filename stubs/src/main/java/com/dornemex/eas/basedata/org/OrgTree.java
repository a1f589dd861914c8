// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgTree: rows of OrgTreeInfo through its controller bean.
package com.dornemex.eas.basedata.org;

public class OrgTree extends com.dornemex.eas.framework.DataBase implements IOrgTree
{
    public OrgTree() { super(); }
    public OrgTree(com.dornemex.bos.Context ctx) { super(ctx); }
    public com.dornemex.bos.util.BOSObjectType getType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C1A0"); }
    public OrgTreeInfo getOrgTreeInfo(String oql) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { return (OrgTreeInfo) getValue(oql); }
}
