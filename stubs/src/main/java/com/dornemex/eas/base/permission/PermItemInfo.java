// Stand-in for the platform's com.dornemex.eas.base.permission.PermItemInfo.
package com.dornemex.eas.base.permission;

public class PermItemInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public PermItemInfo() { super(); }
    public String getAlias() { return getString("alias"); }
    public void setAlias(String item) { setString("alias", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("E5A5A0B2"); }
    /** The kind of organisation the item is checked on. */
    public com.dornemex.eas.basedata.org.OrgType getOrgRelation() { Object o = get("orgRelation"); return o instanceof com.dornemex.eas.basedata.org.OrgType ? (com.dornemex.eas.basedata.org.OrgType) o : com.dornemex.eas.basedata.org.OrgType.NONE; }
    public void setOrgRelation(com.dornemex.eas.basedata.org.OrgType item) { put("orgRelation", item); }
}
