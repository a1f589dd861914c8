// Stand-in for the platform's com.dornemex.eas.base.commonquery.QueryColumnInfo.
package com.dornemex.eas.base.commonquery;

public class QueryColumnInfo implements java.io.Serializable
{
/** A column of a query's table: its SQL type and length. */
    private com.dornemex.bos.metadata.data.SQLType columnType;
    private int columnLength;
    public QueryColumnInfo() { }
    public QueryColumnInfo(com.dornemex.bos.metadata.data.SQLType type, int length) { columnType = type; columnLength = length; }
    public com.dornemex.bos.metadata.data.SQLType getColumnType() { return columnType; }
    public void setColumnType(com.dornemex.bos.metadata.data.SQLType t) { columnType = t; }
    public int getColumnLength() { return columnLength; }
    public void setColumnLength(int n) { columnLength = n; }
}
