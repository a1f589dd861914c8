// Stand-in for the platform's com.dornemex.eas.basedata.assistant.RegionInfo.
package com.dornemex.eas.basedata.assistant;

public class RegionInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public RegionInfo() { this("id"); }
    protected RegionInfo(String pkField) { super(pkField); }
    /** The city the region (district) belongs to. */
    public CityInfo getCity() { return (CityInfo) get("city"); }
    public void setCity(CityInfo item) { put("city", item); }
}
