// Stand-in for the platform's com.dornemex.eas.framework.client.CoreBillEditUI.
package com.dornemex.eas.framework.client;

public class CoreBillEditUI extends BillEditUI
{
/** An edit screen for a bill (with entries). */
    public CoreBillEditUI() throws Exception { super(); }
    public static final java.awt.Color SHOW_MESSAGE_BG_ERROR = new java.awt.Color(0xFF, 0xE0, 0xE0), SHOW_MESSAGE_FG_DEFAULT = java.awt.Color.BLACK;
    public static final int SHOW_MESSAGE_ICON_ERROR = 2, SHOW_MESSAGE_ICON_INFO = 0;
    private int showMessagePolicy;
    private boolean showTextOnly;
    public void setShowMessagePolicy(int policy) { showMessagePolicy = policy; }
    public void setIsShowTextOnly(boolean b) { showTextOnly = b; }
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
}
