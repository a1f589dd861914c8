// Stand-in for the platform's com.dornemex.eas.framework.AbstractCoreBillEntryBaseInfo.
package com.dornemex.eas.framework;

public class AbstractCoreBillEntryBaseInfo extends BillEntryBaseInfo
{
    public AbstractCoreBillEntryBaseInfo() { this("id"); }
    protected AbstractCoreBillEntryBaseInfo(String pkField) { super(pkField); }
}
