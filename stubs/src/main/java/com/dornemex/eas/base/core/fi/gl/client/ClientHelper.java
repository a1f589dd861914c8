// Stand-in for the platform's com.dornemex.eas.base.core.fi.gl.client.ClientHelper.
package com.dornemex.eas.base.core.fi.gl.client;

public class ClientHelper
{
    /** Enter moves to the next cell of the table, as in the ledger screens. */
    public static void setTableKeyBoardManager(com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        table.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0), "selectNextColumnCell");
    }
}
