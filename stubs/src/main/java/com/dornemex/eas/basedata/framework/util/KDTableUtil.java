// Stand-in for the platform's com.dornemex.eas.basedata.framework.util.KDTableUtil.
package com.dornemex.eas.basedata.framework.util;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;

public class KDTableUtil
{
/** Selection helpers for the list tables (see the controls' KDTableUtil). */
    public static String[] getSelectRowFieldValue(KDTable table, String key) { return com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectRowFieldValue(table, key); }
    public static IRow getSelectedRow(KDTable table) { return com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil.getSelectedRow(table); }
    public static int[] getSelectedRows(KDTable table) { return table.getSelectedRows(); }
}
