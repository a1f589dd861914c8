// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTMenuManager.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTMenuManager
{
/** The right-click menu of a table. */
    private final KDTable table;
    private final javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
    public KDTMenuManager(KDTable table) { this.table = table; table.setComponentPopupMenu(menu); }
    public javax.swing.JPopupMenu getMenu() { return menu; }
}
