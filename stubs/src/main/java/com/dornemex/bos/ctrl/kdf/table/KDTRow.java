// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTRow.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTRow extends IRow
{
    public KDTRow() { }
    /** A table row's cells are KDTCells. */
    public KDTCell getCell(int col) { return (KDTCell) super.getCell(col); }
    public KDTCell getCell(String key) { return (KDTCell) super.getCell(key); }
}
