/*
 * Holds a fixed-size grid of strings with one title per row and per column, plus a separately set
 * id array. Every accessor takes 1-based positions and subtracts one before indexing the backing
 * arrays. Sizes are fixed at construction, and cells, titles and ids that were never set read back
 * as null.
 */
package com.dornemex.eas.sem.mp.util;

import java.io.Serializable;

/**
 * The KPIs of a company with their values as a table: one row per KPI (row titles are the KPI
 * names, getKpiIds the KPI ids in row order), one column per value kind (column titles). Rows and
 * columns count from 1.
 */
public class KPIValueStructure implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final int tLength;
    private final int tWidth;
    private final String[] rowTitles;
    private final String[] columnTitles;
    private final String[][] values;
    private String[] kpiIds;

    /**
     * A negative length or width throws NegativeArraySizeException. Zero gives a structure where
     * every positional accessor throws.
     */
    public KPIValueStructure(int length, int width)
    {
        this.tLength = length;
        this.tWidth = width;
        this.rowTitles = new String[length];
        this.columnTitles = new String[width];
        this.values = new String[length][width];
    }

    /** Number of rows (KPIs). */
    public int getTLength()
    {
        return tLength;
    }

    /** Number of columns. */
    public int getTWidth()
    {
        return tWidth;
    }

    public String[] getKpiIds()
    {
        return kpiIds;
    }

    /**
     * Stores the caller's array reference as is, and nothing ties its length to the row count.
     */
    public void setKpiIds(String[] kpiIds)
    {
        this.kpiIds = kpiIds;
    }

    public String getRowTitle(int row)
    {
        return rowTitles[row - 1];
    }

    public void setRowTitle(int row, String title)
    {
        rowTitles[row - 1] = title;
    }

    public String getColumnTitle(int column)
    {
        return columnTitles[column - 1];
    }

    public void setColumnTitle(int column, String title)
    {
        columnTitles[column - 1] = title;
    }

    /**
     * Position 1,1 reads values[0][0]. Row 0, or a row above getTLength, throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getValueByRowAndColun(int row, int column)
    {
        return values[row - 1][column - 1];
    }

    public void setValueByRowAndColun(String value, int row, int column)
    {
        values[row - 1][column - 1] = value;
    }
}
