// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.
package com.dornemex.bos.ctrl.kdf.table.util;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;

public class KDTableUtil
{
/** Selection helpers for KDTable. */
    /** The indexes of the selected rows, in order. */
    public static int[] getSelectedRows(KDTable table) { return table.getSelectedRows(); }
    public static IRow getSelectedRow(KDTable table)
    {
        int[] r = table.getSelectedRows();
        return r.length == 0 ? null : table.getRow(r[0]);
    }
    public static void setSelectedRow(KDTable table, int row) { table.getSelectManager().set(row, 0); }
    /** The values of one column in the selected rows, as text. */
    public static String[] getSelectRowFieldValue(KDTable table, String key)
    {
        int[] r = table.getSelectedRows();
        String[] out = new String[r.length];
        for (int i = 0; i < r.length; i++) {
            Object v = table.getCell(r[i], key) == null ? null : table.getCell(r[i], key).getValue();
            out[i] = v == null ? null : v.toString();
        }
        return out;
    }
}
