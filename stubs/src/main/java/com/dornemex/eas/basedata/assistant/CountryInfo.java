// Stand-in for the platform's com.dornemex.eas.basedata.assistant.CountryInfo.
package com.dornemex.eas.basedata.assistant;

public class CountryInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public CountryInfo() { this("id"); }
    protected CountryInfo(String pkField) { super(pkField); }
}
