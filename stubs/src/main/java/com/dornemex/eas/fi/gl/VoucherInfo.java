// Stand-in for the platform's com.dornemex.eas.fi.gl.VoucherInfo: an accounting voucher.
package com.dornemex.eas.fi.gl;

public class VoucherInfo extends com.dornemex.eas.framework.BillBaseInfo
{
    public VoucherInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("2652E01E"); }
    public com.dornemex.eas.basedata.assistant.PeriodInfo getPeriod() { return (com.dornemex.eas.basedata.assistant.PeriodInfo) get("period"); }
    public void setPeriod(com.dornemex.eas.basedata.assistant.PeriodInfo item) { put("period", item); }
    public com.dornemex.eas.basedata.assistant.VoucherTypeInfo getVoucherType() { return (com.dornemex.eas.basedata.assistant.VoucherTypeInfo) get("voucherType"); }
    public void setVoucherType(com.dornemex.eas.basedata.assistant.VoucherTypeInfo item) { put("voucherType", item); }
    public java.util.Date getBookedDate() { return getDate("bookedDate"); }
    public void setBookedDate(java.util.Date item) { setDate("bookedDate", item); }
}
