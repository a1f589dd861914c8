// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryPanelInfo.
package com.dornemex.eas.base.commonquery;

public class QueryPanelInfo extends com.dornemex.eas.framework.CoreBaseInfo
{
    public QueryPanelInfo() { super(); }
    public String getCustomerParams() { return getString("customerParams"); }
    public void setCustomerParams(String item) { setString("customerParams", item); }
    public String getFilterInfo() { return getString("filterInfo"); }
    public void setFilterInfo(String item) { setString("filterInfo", item); }
    public String getPanelClassName() { return getString("panelClassName"); }
    public void setPanelClassName(String item) { setString("panelClassName", item); }
    public QueryPanelTypeEnum getQueryPanelType() { return (QueryPanelTypeEnum) get("queryPanelType"); }
    public void setQueryPanelType(QueryPanelTypeEnum item) { put("queryPanelType", item); }
    /** The panel's own parameter object, serialized. */
    public byte[] getParam() { return (byte[]) get("param"); }
    public void setParam(byte[] item) { put("param", item); }
    public QuerySolutionInfo getParent() { return (QuerySolutionInfo) get("parent"); }
    public void setParent(QuerySolutionInfo item) { put("parent", item); }
}
