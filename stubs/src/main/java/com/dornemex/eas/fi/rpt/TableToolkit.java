// Stand-in for the platform's com.dornemex.eas.fi.rpt.TableToolkit.
package com.dornemex.eas.fi.rpt;

/** Cell addresses of report tables. */
public class TableToolkit
{
    /** The A1 address of a column and row (0-based). */
    public static String xy2range(int col, int row)
    {
        StringBuffer s = new StringBuffer();
        for (int c = col + 1; c > 0; c = (c - 1) / 26) s.insert(0, (char) ('A' + (c - 1) % 26));
        return s.append(row + 1).toString();
    }
}
