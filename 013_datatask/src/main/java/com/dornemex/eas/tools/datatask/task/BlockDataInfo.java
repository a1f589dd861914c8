/*
 * Holds the rows gathered for one block during import, along with the sheet row range they cover.
 */
package com.dornemex.eas.tools.datatask.task;

import java.util.HashMap;
import java.util.Map;

/**
 * One block of imported rows that belong to the same business object (a head and its entries):
 * the rows by their index in the block (0, 1, ...) and the first/last row numbers in the sheet.
 */
public class BlockDataInfo
{
    /**
     * A raw map, so keys and values are unchecked.
     */
    private Map data = new HashMap();
    private int stardRow;
    private int endRow;

    public Map getData()
    {
        return data;
    }
    public void setData(Map data)
    {
        this.data = data;
    }
    public int getStardRow()
    {
        return stardRow;
    }
    public void setStardRow(int stardRow)
    {
        this.stardRow = stardRow;
    }
    public int getEndRow()
    {
        return endRow;
    }
    public void setEndRow(int endRow)
    {
        this.endRow = endRow;
    }
    /** Empties the block for reuse. */
    public void init()
    {
        // Clears the current map in place, so a map passed earlier to setData, or one obtained
        // from getData, is emptied as well.
        data.clear();
        stardRow = 0;
        endRow = 0;
    }
}
