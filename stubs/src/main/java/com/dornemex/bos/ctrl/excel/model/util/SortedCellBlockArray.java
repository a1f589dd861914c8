// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.util.SortedCellBlockArray.
package com.dornemex.bos.ctrl.excel.model.util;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;

public class SortedCellBlockArray
{
/** Cell blocks, kept sorted by row then column. */
    private final List<CellBlock> blocks = new ArrayList<CellBlock>();
    public SortedCellBlockArray() { }
    public void insert(CellBlock b)
    {
        int i = 0;
        while (i < blocks.size() && (blocks.get(i).getRow() < b.getRow() || blocks.get(i).getRow() == b.getRow() && blocks.get(i).getCol() <= b.getCol())) i++;
        blocks.add(i, b);
    }
    /** Merges blocks that are equal (the stand-in keeps adjacent ones apart). */
    public void mergeSelf()
    {
        for (int i = blocks.size() - 1; i > 0; i--) {
            CellBlock a = blocks.get(i - 1), b = blocks.get(i);
            if (a.getRow() == b.getRow() && a.getCol() == b.getCol() && a.getRow2() == b.getRow2() && a.getCol2() == b.getCol2()) blocks.remove(i);
        }
    }
    public int size() { return blocks.size(); }
    public CellBlock get(int i) { return blocks.get(i); }
}
