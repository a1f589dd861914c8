// Stand-in for the platform's com.dornemex.eas.basedata.org.OrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class OrgUnitInfo extends com.dornemex.eas.framework.TreeBaseInfo
{
    public OrgUnitInfo() { super(); }
    public boolean isIsCompanyOrgUnit() { return getBoolean("isCompanyOrgUnit"); }
    public void setIsCompanyOrgUnit(boolean item) { setBoolean("isCompanyOrgUnit", item); }
    public String getCode() { return getString("code"); }
    public void setCode(String item) { setString("code", item); }
    public String getLongNumber() { return getString("longNumber"); }
    public void setLongNumber(String item) { setString("longNumber", item); }
    public String getTaxNumber() { return getString("taxNumber"); }
    public void setTaxNumber(String item) { setString("taxNumber", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getBaseCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("baseCurrency"); }
    public void setBaseCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("baseCurrency", item); }
    public com.dornemex.eas.basedata.assistant.ExchangeTableInfo getBaseExchangeTable() { return (com.dornemex.eas.basedata.assistant.ExchangeTableInfo) get("baseExchangeTable"); }
    public void setBaseExchangeTable(com.dornemex.eas.basedata.assistant.ExchangeTableInfo item) { put("baseExchangeTable", item); }
    public String getRegisteredCode() { return getString("registeredCode"); }
    public void setRegisteredCode(String item) { setString("registeredCode", item); }
    public com.dornemex.eas.basedata.assistant.PeriodTypeInfo getAccountPeriodType() { return (com.dornemex.eas.basedata.assistant.PeriodTypeInfo) get("accountPeriodType"); }
    public void setAccountPeriodType(com.dornemex.eas.basedata.assistant.PeriodTypeInfo item) { put("accountPeriodType", item); }
}
