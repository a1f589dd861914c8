// Stand-in for the platform's com.dornemex.eas.framework.client.BillEditUI.
package com.dornemex.eas.framework.client;

public class BillEditUI extends EditUI
{
/** An edit screen for a bill. */
    public BillEditUI() throws Exception { super(); }
}
