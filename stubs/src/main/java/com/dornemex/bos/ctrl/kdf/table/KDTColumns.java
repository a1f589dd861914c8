// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTColumns.
package com.dornemex.bos.ctrl.kdf.table;

import java.util.List;

public class KDTColumns
{
/** The columns of a KDTable. */
    private final KDTable table;
    public KDTColumns(KDTable table) { this.table = table; }
    public int size() { return table.cols.size(); }
    public KDTColumn getColumn(int i) { return (KDTColumn) table.cols.get(i); }
    public IColumn getColumn(String key) { return table.getColumn(key); }
    public List<IColumn> getColumns() { return table.cols; }
}
