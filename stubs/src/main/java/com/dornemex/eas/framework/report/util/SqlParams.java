// Stand-in for the platform's com.dornemex.eas.framework.report.util.SqlParams.
package com.dornemex.eas.framework.report.util;

/** Positional SQL parameters. */
public class SqlParams implements java.io.Serializable
{
    private final java.util.List<Object> values = new java.util.ArrayList<Object>();
    public void add(Object v) { values.add(v); }
    public void setString(String v) { values.add(v); }
    public void setInt(int v) { values.add(Integer.valueOf(v)); }
    public void setObject(Object v) { values.add(v); }
    public void setBytes(byte[] v) { values.add(v); }
    public int size() { return values.size(); }
    public void putToStatement(java.sql.PreparedStatement ps) throws java.sql.SQLException { for (int i = 0; i < values.size(); i++) ps.setObject(i + 1, values.get(i)); }
    public void addString(String v) { values.add(v); }
    public Object[] toArray() { return values.toArray(); }
}
