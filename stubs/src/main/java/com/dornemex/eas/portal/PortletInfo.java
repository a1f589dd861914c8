// Stand-in for the platform's com.dornemex.eas.portal.PortletInfo.
package com.dornemex.eas.portal;

import com.dornemex.bos.util.BOSObjectType;

import java.util.Locale;

public class PortletInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public PortletInfo() { super(); }
    public String getPortletDefineId() { return getString("portletDefineId"); }
    public void setPortletDefineId(String item) { setString("portletDefineId", item); }
    public String getPortletNumber() { return getString("portletNumber"); }
    public void setPortletNumber(String item) { setString("portletNumber", item); }
    public String getPortletName() { return getString("portletName"); }
    public void setPortletName(String item) { setString("portletName", item); }
    public String getPortletName(Locale locale) { return getString("portletName", locale); }
    public void setPortletName(String item, Locale locale) { setString("portletName", item, locale); }
    public PortletStateEnum getEnable() { return PortletStateEnum.getEnum(getInt("enable")); }
    public void setEnable(PortletStateEnum item) { if (item != null) setInt("enable", item.getValue()); }
    public PortletParameterCollection getParams()
    {
        PortletParameterCollection c = (PortletParameterCollection) get("params");
        if (c == null) { c = new PortletParameterCollection(); put("params", c); }
        return c;
    }
    public BOSObjectType getBOSType() { return new BOSObjectType("5C3A1E01"); }
}
