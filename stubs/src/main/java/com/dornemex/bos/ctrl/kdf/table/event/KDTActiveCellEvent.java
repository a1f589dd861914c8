// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.event.KDTActiveCellEvent.
package com.dornemex.bos.ctrl.kdf.table.event;

public class KDTActiveCellEvent extends java.util.EventObject
{
    private final int rowIndex, columnIndex;
    public KDTActiveCellEvent(Object source, int row, int col) { super(source); rowIndex = row; columnIndex = col; }
    public int getRowIndex() { return rowIndex; }
    public int getColumnIndex() { return columnIndex; }
}
