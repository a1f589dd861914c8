// Stand-in for the platform's com.dornemex.eas.basedata.org.CompanyOrgUnitInfo: an organisation unit.
package com.dornemex.eas.basedata.org;

public class CompanyOrgUnitInfo extends OrgUnitInfo
{
    public CompanyOrgUnitInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C101"); }
    public boolean isIsBizUnit() { return get("isBizUnit") == null || getBoolean("isBizUnit"); }
    public void setIsBizUnit(boolean item) { setBoolean("isBizUnit", item); }
    public com.dornemex.eas.basedata.assistant.PeriodTypeInfo getAccountPeriodType() { return (com.dornemex.eas.basedata.assistant.PeriodTypeInfo) get("accountPeriodType"); }
    public void setAccountPeriodType(com.dornemex.eas.basedata.assistant.PeriodTypeInfo item) { put("accountPeriodType", item); }
    /** The same unit as a full organisation unit (same id, number and name). */
    public FullOrgUnitInfo castToFullOrgUnitInfo() { FullOrgUnitInfo f = new FullOrgUnitInfo(); f.setId(getId()); f.setNumber(getNumber()); f.setName(getName()); return f; }
    public boolean isIsOnlyUnion() { return getBoolean("isOnlyUnion"); }
    public void setIsOnlyUnion(boolean item) { setBoolean("isOnlyUnion", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getBaseCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("baseCurrency"); }
    public void setBaseCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("baseCurrency", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getReportCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("reportCurrency"); }
    public void setReportCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("reportCurrency", item); }
    public String getTaxNumber() { return getString("taxNumber"); }
    public void setTaxNumber(String item) { setString("taxNumber", item); }
    public boolean isIsAdminOrgUnit() { return getBoolean("isAdminOrgUnit"); }
    public void setIsAdminOrgUnit(boolean item) { setBoolean("isAdminOrgUnit", item); }
    public String getAuthorizationCode() { return getString("authorizationCode"); }
    public void setAuthorizationCode(String item) { setString("authorizationCode", item); }
    public String getAuthorizationKey() { return getString("authorizationKey"); }
    public void setAuthorizationKey(String item) { setString("authorizationKey", item); }
    public com.dornemex.eas.cp.bc.CollectionAccountInfo getBank() { return (com.dornemex.eas.cp.bc.CollectionAccountInfo) get("bank"); }
    public void setBank(com.dornemex.eas.cp.bc.CollectionAccountInfo item) { put("bank", item); }
    public String getBankAccount() { return getString("bankAccount"); }
    public void setBankAccount(String item) { setString("bankAccount", item); }
    public com.dornemex.eas.basedata.assistant.ExchangeTableInfo getBaseExchangeTable() { return (com.dornemex.eas.basedata.assistant.ExchangeTableInfo) get("baseExchangeTable"); }
    public void setBaseExchangeTable(com.dornemex.eas.basedata.assistant.ExchangeTableInfo item) { put("baseExchangeTable", item); }
    public String getCode() { return getString("code"); }
    public void setCode(String item) { setString("code", item); }
    public String getContactPhone() { return getString("contactPhone"); }
    public void setContactPhone(String item) { setString("contactPhone", item); }
    public String getInvoiceNumber() { return getString("invoiceNumber"); }
    public void setInvoiceNumber(String item) { setString("invoiceNumber", item); }
    public String getLongNumber() { return getString("longNumber"); }
    public void setLongNumber(String item) { setString("longNumber", item); }
    public String getRegisteredCode() { return getString("registeredCode"); }
    public void setRegisteredCode(String item) { setString("registeredCode", item); }
    public String getTaxAddress() { return getString("taxAddress"); }
    public void setTaxAddress(String item) { setString("taxAddress", item); }
}
