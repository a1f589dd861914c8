// Stand-in for the platform's com.dornemex.eas.framework.client.CoreBillEditUI.
package com.dornemex.eas.framework.client;

public class CoreBillEditUI extends BillEditUI
{
/** An edit screen for a bill (with entries). */
    public CoreBillEditUI() throws Exception { super(); }

    /** Stops the running action with a message when no entry row is selected. */
    public void checkSelected()
    {
        com.dornemex.bos.ctrl.kdf.table.KDTable t = getDetailTable();
        if (t != null && t.getSelectedRows().length == 0) {
            com.dornemex.eas.util.client.MsgBox.showWarning(this, "Select a row first.");
            abort();
        }
    }
}
