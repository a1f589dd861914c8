// Stand-in for the platform's com.dornemex.eas.framework.bireport.util.SchemaSource.
package com.dornemex.eas.framework.bireport.util;

public class SchemaSource implements java.io.Serializable
{
    private Class caller;
    private String filename;
    private String mdx;
    private final java.util.Map<String, Object[]> dataItems = new java.util.LinkedHashMap<String, Object[]>();

    public Class getCaller() { return caller; }
    public void setCaller(Class caller) { this.caller = caller; }
    /** The schema file, looked up next to the caller class. */
    public String getFilename() { return filename; }
    public void setFilename(String filename) { this.filename = filename; }
    public String getMdx() { return mdx; }
    public void setMdx(String mdx) { this.mdx = mdx; }
    /** Names a data item of the schema: its SQL and the SQL's parameters. */
    public void setDataItem(String name, String sql, Object[] params) { dataItems.put(name, new Object[]{sql, params}); }
    public String getDataItemSql(String name) { Object[] d = dataItems.get(name); return d == null ? null : (String) d[0]; }
    public java.util.Set<String> getDataItemNames() { return dataItems.keySet(); }
}
