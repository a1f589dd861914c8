// Stand-in for the platform's com.dornemex.eas.framework.BillEntryBaseInfo.
package com.dornemex.eas.framework;

/** An entry (line) of a bill. */
public class BillEntryBaseInfo extends CoreBillEntryBaseInfo
{
    public BillEntryBaseInfo() { this("id"); }
    protected BillEntryBaseInfo(String pkField) { super(pkField); }
}
