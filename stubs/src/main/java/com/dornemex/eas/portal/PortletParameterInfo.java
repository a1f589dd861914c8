// Stand-in for the platform's com.dornemex.eas.portal.PortletParameterInfo.
package com.dornemex.eas.portal;

import com.dornemex.bos.util.BOSObjectType;

public class PortletParameterInfo extends com.dornemex.eas.framework.ObjectBaseInfo
{
    public PortletParameterInfo() { super(); }
    public String getParamName() { return getString("paramName"); }
    public void setParamName(String item) { setString("paramName", item); }
    public String getParamValue() { return getString("paramValue"); }
    public void setParamValue(String item) { setString("paramValue", item); }
    public PortletInfo getPortlet() { return (PortletInfo) get("portlet"); }
    public void setPortlet(PortletInfo item) { put("portlet", item); }
    public BOSObjectType getBOSType() { return new BOSObjectType("5C3A1E02"); }
}
