// Stand-in for the platform's com.dornemex.bos.metadata.data.DataTableInfo.
package com.dornemex.bos.metadata.data;

/** A database table and its columns. */
public class DataTableInfo implements java.io.Serializable
{
    private String name;
    private final java.util.Map<String, ColumnInfo> columns = new java.util.LinkedHashMap<String, ColumnInfo>();
    public DataTableInfo() { }
    public DataTableInfo(String name) { this.name = name; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void addColumn(ColumnInfo c) { columns.put(c.getName().toUpperCase(), c); }
    /** The column of that name; an unknown column is taken as text. */
    public ColumnInfo getColumnByName(String column) { ColumnInfo c = columns.get(column == null ? null : column.toUpperCase()); return c != null ? c : new ColumnInfo(column); }
    public String toString() { return name; }
}
