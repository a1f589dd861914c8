// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTaxInfo.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerTaxInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public String getAddress() { return getString("address"); }
    public void setAddress(String item) { setString("address", item); }
    public com.dornemex.eas.cp.bc.CollectionAccountInfo getBank() { return (com.dornemex.eas.cp.bc.CollectionAccountInfo) get("bank"); }
    public void setBank(com.dornemex.eas.cp.bc.CollectionAccountInfo item) { put("bank", item); }
    public String getBankAccount() { return getString("bankAccount"); }
    public void setBankAccount(String item) { setString("bankAccount", item); }
    public String getCompantTFN() { return getString("compantTFN"); }
    public void setCompantTFN(String item) { setString("compantTFN", item); }
    public PayInvoiceTypeEnum getPayInvoiceType() { return PayInvoiceTypeEnum.getEnum(getString("payInvoiceType")); }
    public void setPayInvoiceType(PayInvoiceTypeEnum item) { setString("payInvoiceType", item == null ? null : item.getValue()); }
    public String getTelephone() { return getString("telephone"); }
    public void setTelephone(String item) { setString("telephone", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("C5937C99"); }
    public String getBillToCompanyName() { return getString("billToCompanyName"); }
    public void setBillToCompanyName(String item) { setString("billToCompanyName", item); }
}
