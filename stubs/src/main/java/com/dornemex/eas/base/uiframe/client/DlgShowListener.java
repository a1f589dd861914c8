// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.DlgShowListener.
package com.dornemex.eas.base.uiframe.client;

public class DlgShowListener extends java.awt.event.WindowAdapter
{
    // Brings a message dialog to the front of the client's windows when it opens.
    private final java.awt.Window dialog;
    public DlgShowListener(java.awt.Window dialog) { this.dialog = dialog; }
    public void windowOpened(java.awt.event.WindowEvent e)
    {
        if (dialog != null) { dialog.toFront(); dialog.requestFocus(); }
    }
}
