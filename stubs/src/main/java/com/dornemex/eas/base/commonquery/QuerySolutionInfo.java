// Stand-in for the platform's com.dornemex.eas.base.commonquery.QuerySolutionInfo: a saved query solution of a list screen.
package com.dornemex.eas.base.commonquery;

public class QuerySolutionInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public QuerySolutionInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C401"); }
    public String getQueryObjectName() { return getString("queryObjectName"); }
    public void setQueryObjectName(String item) { setString("queryObjectName", item); }
    public String getParentUIName() { return getString("parentUIName"); }
    public void setParentUIName(String item) { setString("parentUIName", item); }
    public ShareTypeEnum getShareType() { return (ShareTypeEnum) get("shareType"); }
    public void setShareType(ShareTypeEnum item) { put("shareType", item); }
    public SolutionTypeEnum getSolutionType() { return (SolutionTypeEnum) get("solutionType"); }
    public void setSolutionType(SolutionTypeEnum item) { put("solutionType", item); }
    public boolean isIsUserDefaultSolu() { return getBoolean("isUserDefaultSolu"); }
    public void setIsUserDefaultSolu(boolean item) { setBoolean("isUserDefaultSolu", item); }
    public int getRowCount() { return getInt("rowCount"); }
    public void setRowCount(int item) { setInt("rowCount", item); }
    public com.dornemex.bos.util.BOSUuid getOwner() { return getBOSUuid("owner"); }
    public void setOwner(com.dornemex.bos.util.BOSUuid item) { setBOSUuid("owner", item); }
    /** The solution's filter panels (entries). */
    public QueryPanelCollection getQueryPanelInfo()
    {
        if (get("queryPanelInfo") == null) put("queryPanelInfo", new QueryPanelCollection());
        return (QueryPanelCollection) get("queryPanelInfo");
    }
}
