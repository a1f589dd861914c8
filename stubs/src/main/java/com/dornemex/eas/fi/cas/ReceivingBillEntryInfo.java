// Stand-in for the platform's com.dornemex.eas.fi.cas.ReceivingBillEntryInfo.
package com.dornemex.eas.fi.cas;

public class ReceivingBillEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo
{
    public String getSourceBillId() { return getString("sourceBillId"); }
    public void setSourceBillId(String item) { setString("sourceBillId", item); }
}
