// Stand-in for the platform's com.dornemex.eas.framework.CoreBillBaseInfo.
package com.dornemex.eas.framework;

public class CoreBillBaseInfo extends BillBaseInfo
{
    public CoreBillBaseInfo() { this("id"); }
    protected CoreBillBaseInfo(String pkField) { super(pkField); }
}
