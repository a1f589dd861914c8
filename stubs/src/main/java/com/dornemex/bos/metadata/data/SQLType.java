// Stand-in for the platform's com.dornemex.bos.metadata.data.SQLType.
package com.dornemex.bos.metadata.data;

/** SQL column types. */
public class SQLType extends com.dornemex.util.enums.StringEnum
{
    public static final SQLType VARCHAR = new SQLType("VARCHAR", "VARCHAR");
    public static final SQLType NVARCHAR = new SQLType("NVARCHAR", "NVARCHAR");
    public static final SQLType INTEGER = new SQLType("INTEGER", "INTEGER");
    public static final SQLType DECIMAL = new SQLType("DECIMAL", "DECIMAL");
    public static final SQLType TIMESTAMP = new SQLType("TIMESTAMP", "TIMESTAMP");
    public static final SQLType BLOB = new SQLType("BLOB", "BLOB");
    public static final SQLType CHAR = new SQLType("CHAR", "CHAR"), NCHAR = new SQLType("NCHAR", "NCHAR"), CLOB = new SQLType("CLOB", "CLOB"), NCLOB = new SQLType("NCLOB", "NCLOB");
    private SQLType(String name, String value) { super(name, value); }
    public static SQLType getEnum(String value) { return (SQLType) getEnum(SQLType.class, value); }
}
