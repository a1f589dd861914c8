// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTBlock.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTBlock implements IBlock
{
/** A rectangle of cells (rows top..bottom, columns left..right). */
    public static final int CELL = 1, ROW = 2, COLUMN = 3, TABLE = 4;
    protected int top, left, bottom, right, mode = CELL;

    public KDTBlock() { }
    public KDTBlock(int top, int left, int bottom, int right) { this(top, left, bottom, right, CELL); }
    public KDTBlock(int top, int left, int bottom, int right, int mode)
    {
        this.top = top; this.left = left; this.bottom = bottom; this.right = right; this.mode = mode;
    }
    public int getTop() { return top; }
    public void setTop(int v) { top = v; }
    public int getBottom() { return bottom; }
    public void setBottom(int v) { bottom = v; }
    public int getLeft() { return left; }
    public void setLeft(int v) { left = v; }
    public int getRight() { return right; }
    public void setRight(int v) { right = v; }
    public int getMode() { return mode; }
    public void setMode(int m) { mode = m; }
    public int getBeginRow() { return Math.min(top, bottom); }
    public int getEndRow() { return Math.max(top, bottom); }
    public int getBeginCol() { return Math.min(left, right); }
    public int getEndCol() { return Math.max(left, right); }
    public int size() { return getEndRow() - getBeginRow() + 1; }
}
