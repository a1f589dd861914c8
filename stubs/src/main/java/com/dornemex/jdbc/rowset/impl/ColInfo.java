// Stand-in for the platform's com.dornemex.jdbc.rowset.impl.ColInfo.
package com.dornemex.jdbc.rowset.impl;

public class ColInfo implements java.io.Serializable
{
/** A column of a dynamic row set: name, label, SQL type (java.sql.Types) and nullability. */
    public String columnName;
    public String columnLabel;
    public int colType = java.sql.Types.VARCHAR;
    public int nullable = java.sql.ResultSetMetaData.columnNullable;
    public String typeName;
    public ColInfo() { }
    public ColInfo(String columnName, String columnLabel, int colType, String typeName)
    {
        this.columnName = columnName; this.columnLabel = columnLabel; this.colType = colType; this.typeName = typeName;
    }
}
