// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTMenuManager.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTMenuManager
{
/** The right-click menu of a table. */
    private final KDTable table;
    private final javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
    /** The menu starts with the table's own copy, paste and select-all actions (Swing's table actions). */
    public KDTMenuManager(KDTable table)
    {
        this.table = table;
        String[][] items = { { "copy", "Copy" }, { "paste", "Paste" }, { "selectAll", "Select All" } };
        for (String[] it : items) {
            final javax.swing.Action a = table.getActionMap().get(it[0]);
            if (a == null) continue;
            javax.swing.JMenuItem mi = new javax.swing.JMenuItem(it[1]);
            final KDTable t = table;
            mi.addActionListener(e -> a.actionPerformed(new java.awt.event.ActionEvent(t, java.awt.event.ActionEvent.ACTION_PERFORMED, (String) a.getValue(javax.swing.Action.NAME))));
            menu.add(mi);
        }
        table.setComponentPopupMenu(menu);
    }
    public javax.swing.JPopupMenu getMenu() { return menu; }
}
