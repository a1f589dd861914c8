// Stand-in for the platform's com.dornemex.eas.fi.ar.OtherBillInfo.
package com.dornemex.eas.fi.ar;

public class OtherBillInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public java.math.BigDecimal getAmount() { return getBigDecimal("amount"); }
    public void setAmount(java.math.BigDecimal item) { setBigDecimal("amount", item); }
    public OtherBillentryCollection getEntry()
    {
        OtherBillentryCollection c = (OtherBillentryCollection) get("entry");
        if (c == null) { c = new OtherBillentryCollection(); put("entry", c); }
        return c;
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("FC910EF3"); }
    public String getAbstractName() { return getString("abstractName"); }
    public void setAbstractName(String item) { setString("abstractName", item); }
    public String getAddressAndTel() { return getString("addressAndTel"); }
    public void setAddressAndTel(String item) { setString("addressAndTel", item); }
    public String getAsstActID() { return getString("asstActID"); }
    public void setAsstActID(String item) { setString("asstActID", item); }
    public com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo getAsstActType() { return (com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo) get("asstActType"); }
    public void setAsstActType(com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo item) { put("asstActType", item); }
    public java.util.Date getBillDate() { return getDate("billDate"); }
    public void setBillDate(java.util.Date item) { setDate("billDate", item); }
    public String getComInvoiceName() { return getString("comInvoiceName"); }
    public void setComInvoiceName(String item) { setString("comInvoiceName", item); }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany() { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("company"); }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) { put("company", item); }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency() { return (com.dornemex.eas.basedata.assistant.CurrencyInfo) get("currency"); }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item) { put("currency", item); }
    public String getDisInvoicer() { return getString("disInvoicer"); }
    public void setDisInvoicer(String item) { setString("disInvoicer", item); }
    public String getExpressBillNum() { return getString("expressBillNum"); }
    public void setExpressBillNum(String item) { setString("expressBillNum", item); }
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType() { return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType")); }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item) { setString("invoiceType", item == null ? null : item.getValue()); }
    public java.util.Date getMailDate() { return getDate("mailDate"); }
    public void setMailDate(java.util.Date item) { setDate("mailDate", item); }
    public String getMailNumber() { return getString("mailNumber"); }
    public void setMailNumber(String item) { setString("mailNumber", item); }
    public String getOBankAndAcountNum() { return getString("oBankAndAcountNum"); }
    public void setOBankAndAcountNum(String item) { setString("oBankAndAcountNum", item); }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod() { return (com.dornemex.eas.basedata.assistant.PeriodInfo) get("period"); }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item) { put("period", item); }
    public String getRecBillAdress() { return getString("recBillAdress"); }
    public void setRecBillAdress(String item) { setString("recBillAdress", item); }
    public String getRecBillComName() { return getString("recBillComName"); }
    public void setRecBillComName(String item) { setString("recBillComName", item); }
    public String getRecBillEmail() { return getString("recBillEmail"); }
    public void setRecBillEmail(String item) { setString("recBillEmail", item); }
    public String getRecBillPhone() { return getString("recBillPhone"); }
    public void setRecBillPhone(String item) { setString("recBillPhone", item); }
    public String getTaxNo() { return getString("taxNo"); }
    public void setTaxNo(String item) { setString("taxNo", item); }
    public java.math.BigDecimal getTotalAmount() { return getBigDecimal("totalAmount"); }
    public void setTotalAmount(java.math.BigDecimal item) { setBigDecimal("totalAmount", item); }
    public int getYear() { return getInt("year"); }
    public void setYear(int item) { setInt("year", item); }
    /** The bill's entries: its "entry" collection. */
    public OtherBillentryCollection getEntries() { return getEntry(); }
}
