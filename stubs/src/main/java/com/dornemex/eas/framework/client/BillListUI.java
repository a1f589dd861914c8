// Stand-in for the platform's com.dornemex.eas.framework.client.BillListUI.
package com.dornemex.eas.framework.client;

public class BillListUI extends ListUI
{
/** A list screen for bills. */
    public BillListUI() throws Exception { super(); }
}
