// Stand-in for the platform's com.dornemex.eas.basedata.assistant.CityInfo.
package com.dornemex.eas.basedata.assistant;

public class CityInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public CityInfo() { this("id"); }
    protected CityInfo(String pkField) { super(pkField); }
    /** The province the city belongs to. */
    public ProvinceInfo getProvince() { return (ProvinceInfo) get("province"); }
    public void setProvince(ProvinceInfo item) { put("province", item); }
}
