// Stand-in for the platform's com.dornemex.eas.framework.client.CoreBillEditUI.
package com.dornemex.eas.framework.client;

public class CoreBillEditUI extends BillEditUI
{
/** An edit screen for a bill (with entries). */
    public CoreBillEditUI() throws Exception { super(); }
    /** Enables the bill's buttons for its state (nothing to change in the base). */
    protected void updateButtonStatus() { }
    /** The bill's business interface (the screen's own). */
    public com.dornemex.eas.framework.ICoreBase getBillInterface() throws Exception { return getBizInterface(); }

    /** Stops the running action with a message when no entry row is selected. */
    public void checkSelected()
    {
        com.dornemex.bos.ctrl.kdf.table.KDTable t = getDetailTable();
        if (t != null && t.getSelectedRows().length == 0) {
            com.dornemex.eas.util.client.MsgBox.showWarning(this, "Select a row first.");
            abort();
        }
    }
    private com.dornemex.eas.base.btp.client.BTPBillEditImpl billEdit;
    /** The bill conversion side of the screen. */
    public com.dornemex.eas.base.btp.client.BTPBillEditImpl getBillEdit() { if (billEdit == null) billEdit = new com.dornemex.eas.base.btp.client.BTPBillEditImpl(this); return billEdit; }
    /** The tool-bar button that copies the bill from another one. */
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCopyFrom = new com.dornemex.bos.ctrl.swing.KDWorkButton();
}
