// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeRateInfo.
package com.dornemex.eas.basedata.assistant;

public class ExchangeRateInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.eas.basedata.assistant.ConvertModeEnum getConvertMode() { return com.dornemex.eas.basedata.assistant.ConvertModeEnum.getEnum(getInt("convertMode")); }
    public void setConvertMode(com.dornemex.eas.basedata.assistant.ConvertModeEnum item) { if (item != null) setInt("convertMode", item.getValue()); }
    public java.math.BigDecimal getConvertRate() { return getBigDecimal("convertRate"); }
    public void setConvertRate(java.math.BigDecimal item) { setBigDecimal("convertRate", item); }
    public ExchangeAuxInfo getExchangeAux() { return (ExchangeAuxInfo) get("exchangeAux"); }
    public void setExchangeAux(ExchangeAuxInfo item) { put("exchangeAux", item); }
    public int getPrecision() { return getInt("precision"); }
    public void setPrecision(int item) { setInt("precision", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("76A9E2A1"); }
}
