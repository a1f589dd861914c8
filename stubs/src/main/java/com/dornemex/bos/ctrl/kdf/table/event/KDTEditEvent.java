// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

public class KDTEditEvent extends java.util.EventObject
{
/** An edit of one table cell. */
    private int rowIndex, colIndex;
    private Object value, oldValue;
    private boolean cancel;

    public KDTEditEvent(Object source) { super(source); }
    public KDTEditEvent(Object source, int row, int col, Object value, Object oldValue)
    {
        super(source);
        this.rowIndex = row; this.colIndex = col; this.value = value; this.oldValue = oldValue;
    }
    public int getRowIndex() { return rowIndex; }
    public void setRowIndex(int i) { rowIndex = i; }
    public int getColIndex() { return colIndex; }
    public void setColIndex(int i) { colIndex = i; }
    public Object getValue() { return value; }
    public void setValue(Object v) { value = v; }
    public Object getOldValue() { return oldValue; }
    public void setOldValue(Object v) { oldValue = v; }
    public boolean isCancel() { return cancel; }
    public void setCancel(boolean b) { cancel = b; }
}
