// Stand-in for the platform's com.dornemex.eas.framework.BillEntryBaseInfo.
package com.dornemex.eas.framework;

public class BillEntryBaseInfo extends CoreBaseInfo
{
    public BillEntryBaseInfo() { this("id"); }
    protected BillEntryBaseInfo(String pkField) { super(pkField); }
    public int getSeq() { return getInt("seq"); }
    public void setSeq(int item) { setInt("seq", item); }
}
