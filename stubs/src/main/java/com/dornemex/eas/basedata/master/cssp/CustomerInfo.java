// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerInfo.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public String getAddress() { return getString("address"); }
    public void setAddress(String item) { setString("address", item); }
    /** Type code of customers, as a string. */
    public static String getBosType() { return "BF0C040E"; }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType(getBosType()); }
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType() { return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType")); }
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item) { setString("invoiceType", item == null ? null : item.getValue()); }
    public String getTaxRegisterNo() { return getString("taxRegisterNo"); }
    public void setTaxRegisterNo(String item) { setString("taxRegisterNo", item); }
    public UsedStatusEnum getUsedStatus() { return UsedStatusEnum.getEnum(getInt("usedStatus")); }
    public void setUsedStatus(UsedStatusEnum item) { if (item != null) setInt("usedStatus", item.getValue()); }
}
