// Stand-in for the platform's com.dornemex.eas.framework.client.CoreBillListUI.
package com.dornemex.eas.framework.client;

public class CoreBillListUI extends BillListUI
{
/** A list screen for bills. */
    public CoreBillListUI() throws Exception { super(); }
}
