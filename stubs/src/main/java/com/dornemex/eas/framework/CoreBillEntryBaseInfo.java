// Stand-in for the platform's com.dornemex.eas.framework.CoreBillEntryBaseInfo.
package com.dornemex.eas.framework;

/** The common fields of a bill entry (line). */
public class CoreBillEntryBaseInfo extends CoreBaseInfo
{
    public CoreBillEntryBaseInfo() { this("id"); }
    protected CoreBillEntryBaseInfo(String pkField) { super(pkField); }
    public int getSeq() { return getInt("seq"); }
    public void setSeq(int item) { setInt("seq", item); }
}
