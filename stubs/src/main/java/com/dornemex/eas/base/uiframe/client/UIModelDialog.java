// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIModelDialog.
package com.dornemex.eas.base.uiframe.client;

public class UIModelDialog extends javax.swing.JDialog
{
/** The modal dialog a screen opened by the model dialog factory is shown in. */
    public UIModelDialog(java.awt.Window owner, String title) { super(owner, title, java.awt.Dialog.ModalityType.APPLICATION_MODAL); }
}
