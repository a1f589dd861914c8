// Stand-in for the platform's com.dornemex.eas.framework.client.ListUiHelper.
package com.dornemex.eas.framework.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTable;

public class ListUiHelper
{
/** Reading selected rows of a list table. */
    public ListUiHelper() { }

    private static String text(KDTable t, int row, String key)
    {
        ICell c = t.getCell(row, key);
        return c == null || c.getValue() == null ? null : c.getValue().toString();
    }
    /** The column's value in the first of the given rows. */
    public static String getSelectedKeyValue(int[] rows, KDTable table, String key) { return rows == null || rows.length == 0 ? null : text(table, rows[0], key); }
    /** The key column's values of the selected rows (each once) into ids; the rows' indexes into rows. */
    public static ArrayList getSelectedIdValues(KDTable table, String key, ArrayList ids, ArrayList rows)
    {
        for (int r : table.getSelectedRows()) {
            String v = text(table, r, key);
            if (v != null && !ids.contains(v)) { ids.add(v); rows.add(Integer.valueOf(r)); }
        }
        return ids;
    }
    /** Key value to the value of another column, for the selected rows. */
    public Map getSelectColumnValue(KDTable table, String key, String column)
    {
        Map m = new LinkedHashMap();
        for (int r : table.getSelectedRows()) m.put(text(table, r, key), text(table, r, column));
        return m;
    }
    /** Key value to the (1-based) row number, for the selected rows. */
    public Map getSelectRowNumberMap(KDTable table, String key)
    {
        Map m = new LinkedHashMap();
        for (int r : table.getSelectedRows()) m.put(text(table, r, key), Integer.valueOf(r + 1));
        return m;
    }
    public static void regroupTable(KDTable table) { table.refresh(); }
}
