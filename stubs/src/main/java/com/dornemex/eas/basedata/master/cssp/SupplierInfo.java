// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.SupplierInfo: a supplier.
package com.dornemex.eas.basedata.master.cssp;

public class SupplierInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public SupplierInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C301"); }
    public String getTaxRegisterNo() { return getString("taxRegisterNo"); }
    public void setTaxRegisterNo(String item) { setString("taxRegisterNo", item); }
    /** Type code of suppliers, as a string. */
    public static String getBosType() { return "F1A0C301"; }
    public UsedStatusEnum getUsedStatus() { return UsedStatusEnum.getEnum(getInt("usedStatus")); }
    public void setUsedStatus(UsedStatusEnum item) { if (item != null) setInt("usedStatus", item.getValue()); }
}
