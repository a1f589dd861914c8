// Stand-in for the platform's com.dornemex.eas.base.btp.client.BTPMakeBillUIWithoutGrp.
package com.dornemex.eas.base.btp.client;

public class BTPMakeBillUIWithoutGrp extends com.dornemex.eas.framework.client.CoreUI
{
/** The screen that makes destination bills from the selected source bills (by the conversion rules). */
    private BTPBillListImpl caller;
    public BTPMakeBillUIWithoutGrp() throws Exception { super(); }
    public void setBTPImplCaller(BTPBillListImpl caller) { this.caller = caller; }
    public BTPBillListImpl getBTPImplCaller() { return caller; }
}
