// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoInfo.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("B623544F"); }
    public String getMobile() { return getString("mobile"); }
    public void setMobile(String item) { setString("mobile", item); }
}
