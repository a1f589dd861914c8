// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ProvinceInfo.
package com.dornemex.eas.basedata.assistant;

/** A province (number, name, country). */
public class ProvinceInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public ProvinceInfo() { this("id"); }
    protected ProvinceInfo(String pkField) { super(pkField); }
    public CountryInfo getCountry() { return (CountryInfo) get("country"); }
    public void setCountry(CountryInfo item) { put("country", item); }
}
