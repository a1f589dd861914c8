// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo.
package com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop;

/** A node of a user-defined organisation tree: the organisation and its long number (levels joined by "!"). */
public class OrgNodeUserDefineInfo implements java.io.Serializable
{
    private String longNum;
    private String orgPK;
    public OrgNodeUserDefineInfo() { }
    public OrgNodeUserDefineInfo(Object orgPK, String longNum) { this.orgPK = orgPK == null ? null : orgPK.toString(); this.longNum = longNum; }
    public String getLongNum() { return longNum; }
    public void setLongNum(String s) { longNum = s; }
    /** The organisation's id. */
    public String getOrgPK() { return orgPK; }
    public void setOrgPK(Object pk) { orgPK = pk == null ? null : pk.toString(); }
    private String name;
    /** The organisation's name, which the tree shows (else its long number). */
    public void setName(String s) { name = s; }
    public String toString() { return name != null ? name : longNum; }
}
