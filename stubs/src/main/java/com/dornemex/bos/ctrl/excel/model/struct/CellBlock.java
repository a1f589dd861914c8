// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.CellBlock.
package com.dornemex.bos.ctrl.excel.model.struct;

/** A rectangle of cells: rows row..row2, columns col..col2 (0-based, inclusive). */
public class CellBlock implements java.io.Serializable
{
    private final int row, col, row2;
    private int col2;
    public CellBlock(int row, int col, int row2, int col2) { this.row = row; this.col = col; this.row2 = row2; this.col2 = col2; }
    public static CellBlock getNewCellBlock(int row, int col) { return new CellBlock(row, col, row, col); }
    public static CellBlock getNewCellBlock(int row, int col, int row2, int col2) { return new CellBlock(row, col, row2, col2); }
    public int getRow() { return row; }
    public int getCol() { return col; }
    public int getRow2() { return row2; }
    public int getCol2() { return col2; }
    public int getWidth() { return col2 - col + 1; }
    public int getHeight() { return row2 - row + 1; }
    public boolean contains(int r, int c) { return r >= row && r <= row2 && c >= col && c <= col2; }
    /** Moves the block's last column (e.g. to widen it to the whole row). */
    public void setCol2(int col2) { this.col2 = col2; }
}
