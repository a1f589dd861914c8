// Stand-in for the platform's com.dornemex.bos.metadata.data.ColumnInfo.
package com.dornemex.bos.metadata.data;

/** A table column: name, SQL type and length. */
public class ColumnInfo implements java.io.Serializable
{
    private String name;
    private SQLType typeName = SQLType.NVARCHAR;
    private int length = 255;
    public ColumnInfo() { }
    public ColumnInfo(String name) { this.name = name; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public SQLType getTypeName() { return typeName; }
    public void setTypeName(SQLType typeName) { this.typeName = typeName; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
}
