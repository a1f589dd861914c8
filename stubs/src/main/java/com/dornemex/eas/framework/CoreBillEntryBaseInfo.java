// Stand-in for the platform's com.dornemex.eas.framework.CoreBillEntryBaseInfo.
package com.dornemex.eas.framework;

public class CoreBillEntryBaseInfo extends BillEntryBaseInfo
{
    public CoreBillEntryBaseInfo() { this("id"); }
    protected CoreBillEntryBaseInfo(String pkField) { super(pkField); }
}
