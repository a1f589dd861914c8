// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTableHelper.
package com.dornemex.bos.ctrl.kdf.table;

import javax.swing.Action;
import javax.swing.KeyStroke;

public class KDTableHelper
{
/** Keyboard helpers for tables. */
    /** Enter moves on like Tab; with addRow, Enter in the last cell runs the action (which adds a row). */
    public static void updateEnterWithTab(KDTable table, boolean addRow, Action action)
    {
        table.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "selectNextColumnCell");
    }
    public static void updateEnterWithTab(KDTable table, boolean addRow) { updateEnterWithTab(table, addRow, null); }

    /** The down arrow on the last row runs the action (which adds a row). */
    public static void downArrowAutoAddRow(KDTable table, boolean enabled, Action action)
    {
        if (!enabled || action == null) return;
        table.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("DOWN"), "kdDownOrAdd");
        final javax.swing.Action down = table.getActionMap().get("selectNextRow");
        table.getActionMap().put("kdDownOrAdd", new javax.swing.AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                if (table.getSelectedRow() == table.getRowCount() - 1) action.actionPerformed(e);
                else if (down != null) down.actionPerformed(e);
            }
        });
    }
}
