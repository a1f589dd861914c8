// Stand-in for the platform's com.dornemex.bos.ctrl.common.util.ControlUtilities.
package com.dornemex.bos.ctrl.common.util;

public class ControlUtilities
{
/** Control helpers. */
    /** Commits the edit of the focused text control (formatted fields, table cells). */
    public static void checkFocusAndCommit() throws java.text.ParseException
    {
        java.awt.Component c = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (c instanceof javax.swing.JFormattedTextField) ((javax.swing.JFormattedTextField) c).commitEdit();
        javax.swing.JTable t = c == null ? null : (javax.swing.JTable) javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JTable.class, c);
        if (c instanceof javax.swing.JTable) t = (javax.swing.JTable) c;
        if (t != null && t.isEditing()) t.getCellEditor().stopCellEditing();
    }
}
