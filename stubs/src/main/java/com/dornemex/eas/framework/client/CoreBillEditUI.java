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
    public static final java.awt.Color SHOW_MESSAGE_BG_OK = new java.awt.Color(0xE0, 0xFF, 0xE0);
    public static final int SHOW_MESSAGE_ICON_OK = 1;
    private java.awt.Color messageBgcolor;
    private int messageIcon;
    /** The colour and icon of the next message shown in the bill's message area. */
    public void setMessageBgcolor(java.awt.Color c) { messageBgcolor = c; }
    public java.awt.Color getMessageBgcolor() { return messageBgcolor; }
    public void setMessageIcon(int icon) { messageIcon = icon; }
    public int getMessageIcon() { return messageIcon; }
    private com.dornemex.eas.base.btp.client.BTPBillEditImpl billEdit;
    /** The bill conversion side of the screen. */
    public com.dornemex.eas.base.btp.client.BTPBillEditImpl getBillEdit() { if (billEdit == null) billEdit = new com.dornemex.eas.base.btp.client.BTPBillEditImpl(this); return billEdit; }
    /** The tool-bar button that copies the bill from another one. */
    protected com.dornemex.bos.ctrl.swing.KDWorkButton btnCopyFrom = new com.dornemex.bos.ctrl.swing.KDWorkButton();
}
