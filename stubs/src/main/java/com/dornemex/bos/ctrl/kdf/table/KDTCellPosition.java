// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTCellPosition.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTCellPosition
{
/** A cell's row and column. */
    public int rowIndex, colIndex;
    public KDTCellPosition() { }
    public KDTCellPosition(int rowIndex, int colIndex) { this.rowIndex = rowIndex; this.colIndex = colIndex; }
    public int getRowIndex() { return rowIndex; }
    public int getColIndex() { return colIndex; }
}
