// Stand-in for the platform's com.dornemex.eas.cp.bc.BizAccountBillInfo.
package com.dornemex.eas.cp.bc;

public class BizAccountBillInfo extends com.dornemex.eas.cp.bc.BizCollBillBaseInfo
{
    public com.dornemex.eas.base.permission.UserInfo getAuditor() { return (com.dornemex.eas.base.permission.UserInfo) get("auditor"); }
    public void setAuditor(com.dornemex.eas.base.permission.UserInfo item) { put("auditor", item); }
    public java.util.Date getPayDate() { return getDate("payDate"); }
    public void setPayDate(java.util.Date item) { setDate("payDate", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("EFB13E79"); }
}
