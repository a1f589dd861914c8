// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTView.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTView extends javax.swing.JComponent
{
/** A view (the body) of a table: mouse listeners go to the table; maps points to cells. */
    private final KDTable table;
    public KDTView(KDTable table) { this.table = table; }
    public synchronized void addMouseMotionListener(java.awt.event.MouseMotionListener l) { if (table != null) table.addMouseMotionListener(l); }
    public synchronized void addMouseListener(java.awt.event.MouseListener l) { if (table != null) table.addMouseListener(l); }
    public KDTCellPosition getCellPosition(int x, int y)
    {
        java.awt.Point p = new java.awt.Point(x, y);
        return new KDTCellPosition(table.rowAtPoint(p), table.columnAtPoint(p));
    }
}
