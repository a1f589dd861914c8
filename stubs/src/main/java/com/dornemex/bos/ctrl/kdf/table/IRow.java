// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.IRow.
package com.dornemex.bos.ctrl.kdf.table;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;

public class IRow
{
/** One row of a KDTable: its cells in column order, a style, a height and a user object (often the row's business object). */
    KDTable table;
    final List<ICell> cells = new ArrayList<ICell>();
    private final StyleAttributes sa = new StyleAttributes();
    private Object userObject;
    private int height = -1;
    private boolean mergeable, resizeable = true;

    public ICell getCell(int col)
    {
        while (cells.size() <= col) addCell();
        return col < 0 ? null : cells.get(col);
    }

    /** The cell of the column with that key; null when the table has no such column. */
    public ICell getCell(String key)
    {
        int i = table == null ? -1 : table.getColumnIndex(key);
        return i < 0 ? null : getCell(i);
    }

    ICell addCell()
    {
        ICell c = new KDTCell();
        c.row = this;
        cells.add(c);
        return c;
    }

    public java.util.ArrayList<ICell> getCells() { return (java.util.ArrayList<ICell>) cells; }
    public int getRowIndex() { return table == null ? -1 : table.indexOfRow(this); }
    public StyleAttributes getStyleAttributes() { return sa; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object o) { userObject = o; }
    public int getHeight() { return height; }
    public void setHeight(int h)
    {
        height = h;
        int i = getRowIndex();
        if (i >= 0 && h > 0) table.setRowHeight(i, h);
    }
    public boolean isMergeable() { return mergeable; }
    public void setMergeable(boolean b) { mergeable = b; }
    public boolean isResizeable() { return resizeable; }
    public void setResizeable(boolean b) { resizeable = b; }
    public KDTable getTable() { return table; }
}
