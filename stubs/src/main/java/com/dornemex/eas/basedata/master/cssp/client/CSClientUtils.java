// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.client.CSClientUtils.
package com.dornemex.eas.basedata.master.cssp.client;

public class CSClientUtils
{
    /** Removes the selected rows of the screen's entry table (the last first). */
    public static void removeLine(com.dornemex.eas.framework.client.CoreUI ui, com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        int[] rows = table.getSelectedRows();
        java.util.Arrays.sort(rows);
        for (int i = rows.length - 1; i >= 0; i--) table.removeRow(rows[i]);
    }
}
