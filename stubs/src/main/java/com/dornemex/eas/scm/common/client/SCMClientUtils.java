// Stand-in for the platform's com.dornemex.eas.scm.common.client.SCMClientUtils.
package com.dornemex.eas.scm.common.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;

public class SCMClientUtils
{
/** Client helpers of supply chain screens: resources and number precisions. */
    public static final String strTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String getResource(String key) { return com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.scm.common.SCMResource", key); }
    /** A number format with that many decimals (#,##0.00); without trailing zeros when takeOutZero. */
    public static String getFormatPattern(int precision, boolean takeOutZero)
    {
        StringBuilder b = new StringBuilder("#,##0");
        if (precision > 0) b.append('.');
        for (int i = 0; i < precision; i++) b.append(takeOutZero ? '#' : '0');
        return b.toString();
    }
    public static String getFormatPattern(int precision) { return getFormatPattern(precision, false); }
    public static void changeCellPrecision(IRow row, String[] keys, int precision, boolean takeOutZero, boolean unused)
    {
        for (String k : keys) if (row.getCell(k) != null) row.getCell(k).getStyleAttributes().setNumberFormat(getFormatPattern(precision, takeOutZero));
    }
    public static void changeTableColPrecision(int precision, KDFormattedTextField[] fields) { for (KDFormattedTextField f : fields) f.setPrecision(precision); }
    public static void changeTableColPrecisionByCol(int precision, KDTable table, String[] keys, boolean takeOutZero)
    {
        for (String k : keys) if (table.getColumn(k) != null) table.getColumn(k).getStyleAttributes().setNumberFormat(getFormatPattern(precision, takeOutZero));
    }
    /** Whether all the objects are in a running workflow (the stand-in has no workflow engine: no). */
    public static boolean checkAllBizObjInWfProcess(String[] ids) { return false; }
    /** Sets the number format of the table's columns with those keys. */
    public static void setTableColumnsFormat(KDTable table, String[] keys, String format)
    {
        if (table == null || keys == null) return;
        for (String k : keys) if (table.getColumn(k) != null) table.getColumn(k).getStyleAttributes().setNumberFormat(format);
    }
    /** The row set's column names (as the query names them) to their 1-based index. */
    public static java.util.Map getColumnsByRowSet(com.dornemex.jdbc.rowset.IRowSet rs) throws java.sql.SQLException
    {
        java.util.Map m = new java.util.HashMap();
        java.sql.ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) m.put(md.getColumnLabel(i), Integer.valueOf(i));
        return m;
    }
    /** Rounds the current row's values of the columns (those in the row set) to the precision. */
    public static void iniColumnsPrecision(int precision, String[] keys, com.dornemex.jdbc.rowset.IRowSet rs, java.util.Map colMap) throws java.sql.SQLException
    {
        if (keys == null || colMap == null) return;
        for (String k : keys) {
            Object idx = colMap.get(k);
            if (!(idx instanceof Integer)) continue;
            java.math.BigDecimal v = rs.getBigDecimal((Integer) idx);
            if (v != null) rs.updateBigDecimal((Integer) idx, v.setScale(precision, java.math.RoundingMode.HALF_UP));
        }
    }
}
