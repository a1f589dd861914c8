// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeAuxInfo.
package com.dornemex.eas.basedata.assistant;

public class ExchangeAuxInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.eas.basedata.assistant.ConvertModeEnum getConvertMode() { return com.dornemex.eas.basedata.assistant.ConvertModeEnum.getEnum(getInt("convertMode")); }
    public void setConvertMode(com.dornemex.eas.basedata.assistant.ConvertModeEnum item) { if (item != null) setInt("convertMode", item.getValue()); }
    public int getPrecision() { return getInt("precision"); }
    public void setPrecision(int item) { setInt("precision", item); }
}
