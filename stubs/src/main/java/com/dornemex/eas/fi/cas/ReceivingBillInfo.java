// Stand-in for the platform's com.dornemex.eas.fi.cas.ReceivingBillInfo.
package com.dornemex.eas.fi.cas;

public class ReceivingBillInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public java.math.BigDecimal getAmount() { return getBigDecimal("amount"); }
    public void setAmount(java.math.BigDecimal item) { setBigDecimal("amount", item); }
    public ReceivingBillEntryCollection getEntries()
    {
        ReceivingBillEntryCollection c = (ReceivingBillEntryCollection) get("entries");
        if (c == null) { c = new ReceivingBillEntryCollection(); put("entries", c); }
        return c;
    }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("FA0C5C01"); }
}
