// Stand-in for the platform's com.dornemex.eas.util.client.KDTableUtil.
package com.dornemex.eas.util.client;

public class KDTableUtil
{
/** Selection helpers for KDTable (client utilities). */
    public static int[] getSelectedRows(com.dornemex.bos.ctrl.kdf.table.KDTable table) { return table.getSelectedRows(); }
}
