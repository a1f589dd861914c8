// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTSortManager.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTSortManager
{
/** Sorting a table by clicking its column heads. */
    private final KDTable table;
    private boolean sortAuto;
    public KDTSortManager(KDTable table) { this.table = table; }
    public void setSortAuto(boolean b) { sortAuto = b; if (b) table.setAutoCreateRowSorter(false); }
    public void setEnableSortable(boolean b) { }
    public KDTable getTable() { return table; }
}
