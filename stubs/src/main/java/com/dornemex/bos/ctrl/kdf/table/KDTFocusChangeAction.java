// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTFocusChangeAction.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTFocusChangeAction extends javax.swing.AbstractAction
{
/** Moves the table's focus to the next cell (across columns, or down rows). */
    private final KDTable table;
    private final short direction;
    private final boolean addRow;
    public KDTFocusChangeAction(KDTable table, short direction, boolean addRow) { this.table = table; this.direction = direction; this.addRow = addRow; }
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        int r = Math.max(0, table.getSelectedRow()), c = Math.max(0, table.getSelectedColumn());
        if (direction == 0) { c++; if (c >= table.getColumnCount()) { c = 0; r++; } } else r++;
        if (r >= table.getRowCount()) { if (!addRow) return; table.addRow(); }
        table.changeSelection(r, c, false, false);
    }
}
