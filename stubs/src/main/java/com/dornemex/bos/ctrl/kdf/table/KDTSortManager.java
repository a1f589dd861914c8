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
    /** Sorts the table's rows by the column (sortType 1: descending, else ascending). */
    public void sort(int colIndex, int sortType)
    {
        java.util.List<IRow> rows = new java.util.ArrayList<IRow>();
        for (int i = 0; i < table.getRowCount(); i++) rows.add(table.getRow(i));
        java.util.Comparator<IRow> cmp = (a, b) -> {
            Object x = a.getCell(colIndex).getValue(), y = b.getCell(colIndex).getValue();
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x instanceof Comparable && x.getClass().isInstance(y)) return ((Comparable) x).compareTo(y);
            return x.toString().compareTo(y.toString());
        };
        rows.sort(sortType == 1 ? cmp.reversed() : cmp);
        for (int i = 0; i < rows.size(); i++) {
            int from = -1;
            for (int j = i; j < table.getRowCount(); j++) if (table.getRow(j) == rows.get(i)) { from = j; break; }
            if (from > i) table.moveRow(from, i);
        }
    }
}
