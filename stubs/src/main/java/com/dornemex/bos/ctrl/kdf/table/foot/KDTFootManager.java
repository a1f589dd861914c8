// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager.
package com.dornemex.bos.ctrl.kdf.table.foot;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;

public class KDTFootManager
{
/** Foot (total) rows of a table: kept as rows appended below the data when shown. */
    private final KDTable table;
    private final List<IRow> footRows = new ArrayList<IRow>();
    private final java.util.Map<Integer, String> indexTexts = new java.util.HashMap<Integer, String>();

    public KDTFootManager(KDTable table) { this.table = table; }
    public void addFootView() { }
    /** Adds a foot row at that position (a row outside the data rows). */
    public IRow addFootRow(int index)
    {
        IRow r = table.createDetachedRow();
        footRows.add(Math.max(0, Math.min(index, footRows.size())), r);
        return r;
    }
    public IRow getFootRow(int i) { return i < 0 || i >= footRows.size() ? null : footRows.get(i); }
    public int getFootRowCount() { return footRows.size(); }
    public void addIndexText(int row, String text) { indexTexts.put(row, text); }
    public KDTable getFoot() { return table; }
}
