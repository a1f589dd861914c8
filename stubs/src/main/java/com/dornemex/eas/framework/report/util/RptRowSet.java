// Stand-in for the platform's com.dornemex.eas.framework.report.util.RptRowSet.
package com.dornemex.eas.framework.report.util;

/** The rows of a report query, read into memory: a cursor over them by column name or 1-based index. */
public class RptRowSet implements java.io.Serializable
{
    private final java.util.List<String> columns = new java.util.ArrayList<String>();
    private final java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
    private int cursor = -1;
    public RptRowSet() { }
    /** Reads rows from..from+len-1 (0-based; len &lt; 0 for all) of a result set. */
    public static RptRowSet parse(java.sql.ResultSet rs, int from, int len) throws java.sql.SQLException
    {
        RptRowSet r = new RptRowSet();
        r.read(rs, from, len);
        return r;
    }
    /** Fills this row set with rows from..from+len-1 of the result set. */
    public void read(java.sql.ResultSet rs, int from, int len) throws java.sql.SQLException
    {
        java.sql.ResultSetMetaData md = rs.getMetaData();
        columns.clear(); rows.clear(); cursor = -1;
        for (int i = 1; i <= md.getColumnCount(); i++) columns.add(md.getColumnLabel(i));
        int n = 0;
        while (rs.next()) {
            if (n++ < from) continue;
            if (len >= 0 && rows.size() >= len) break;
            Object[] r = new Object[columns.size()];
            for (int i = 0; i < r.length; i++) r[i] = rs.getObject(i + 1);
            rows.add(r);
        }
    }
    public boolean next() { return ++cursor < rows.size(); }
    public void reset() { cursor = -1; }
    public int getRowCount() { return rows.size(); }
    public int getColumnCount() { return columns.size(); }
    public String getColumnName(int index) { return columns.get(index - 1); }
    private int col(String name) { for (int i = 0; i < columns.size(); i++) if (columns.get(i).equalsIgnoreCase(name)) return i; throw new IllegalArgumentException("no column " + name); }
    public Object getObject(int index) { return rows.get(cursor)[index - 1]; }
    public Object getObject(String name) { return rows.get(cursor)[col(name)]; }
    public String getString(String name) { Object v = getObject(name); return v == null ? null : v.toString(); }
    public int getInt(String name) { Object v = getObject(name); return v == null ? 0 : ((Number) (v instanceof Number ? v : new java.math.BigDecimal(v.toString()))).intValue(); }
    public long getLong(String name) { Object v = getObject(name); return v == null ? 0 : ((Number) (v instanceof Number ? v : new java.math.BigDecimal(v.toString()))).longValue(); }
    public java.math.BigDecimal getBigDecimal(String name) { Object v = getObject(name); return v == null ? null : v instanceof java.math.BigDecimal ? (java.math.BigDecimal) v : new java.math.BigDecimal(v.toString()); }
    public String getString(int index) { Object v = getObject(index); return v == null ? null : v.toString(); }
    public java.math.BigDecimal getBigDecimal(int index) { Object v = getObject(index); return v == null ? null : v instanceof java.math.BigDecimal ? (java.math.BigDecimal) v : new java.math.BigDecimal(v.toString()); }
}
