// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock.
package com.dornemex.bos.ctrl.kdf.table;

public class KDTSelectBlock extends KDTBlock
{
/** A selected block. */
    public KDTSelectBlock() { }
    private KDTable table;
    public void setTable(KDTable t) { table = t; }
    public KDTable getTable() { return table; }
    /** The block as seen by that table (a copy bound to it). */
    public static KDTSelectBlock change(KDTable t, KDTSelectBlock b)
    {
        KDTSelectBlock c = new KDTSelectBlock(b.getTop(), b.getLeft(), b.getBottom(), b.getRight(), b.getMode());
        c.setTable(t);
        return c;
    }
    public KDTSelectBlock(int top, int left) { super(top, left, top, left); }
    public KDTSelectBlock(int top, int left, int bottom, int right) { super(top, left, bottom, right); }
    public KDTSelectBlock(int top, int left, int bottom, int right, int mode) { super(top, left, bottom, right, mode); }
}
