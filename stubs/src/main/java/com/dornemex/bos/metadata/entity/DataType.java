// Stand-in for the platform's com.dornemex.bos.metadata.entity.DataType.
package com.dornemex.bos.metadata.entity;

public class DataType
{
    public static final DataType STRING = new DataType("STRING"), DECIMAL = new DataType("DECIMAL"), BOOLEAN = new DataType("BOOLEAN"),
        INTEGER = new DataType("INTEGER"), ENUM = new DataType("ENUM"), DATE = new DataType("DATE"), TIMESTAMP = new DataType("TIMESTAMP"),
        FLOAT = new DataType("FLOAT"), DOUBLE = new DataType("DOUBLE"), SHORT = new DataType("SHORT"), LONG = new DataType("LONG"),
        OBJECTVALUE = new DataType("OBJECTVALUE"), TIME = new DataType("TIME"), OBJECTCOLLECTION = new DataType("OBJECTCOLLECTION"),
        UUID = new DataType("UUID"), ROWSET = new DataType("ROWSET"), OBJECTPK = new DataType("OBJECTPK"), CHAR = new DataType("CHAR"),
        BYTEARRAY = new DataType("BYTEARRAY"), BYTE = new DataType("BYTE"), BOSUUID = new DataType("BOSUUID"), BLOB = new DataType("BLOB");
    private final String name;
    private DataType(String name) { this.name = name; }
    public String getName() { return name; }
    /** The type as metadata names it (String, BigDecimal, Enum, Date, TimeStamp, ...). */
    public String toString()
    {
        switch (name) {
            case "DECIMAL": return "BigDecimal";
            case "TIMESTAMP": return "TimeStamp";
            case "OBJECTVALUE": return "ObjectValue";
            case "OBJECTCOLLECTION": return "ObjectCollection";
            case "OBJECTPK": return "ObjectPK";
            case "BYTEARRAY": return "ByteArray";
            case "BOSUUID": return "BOSUuid";
            case "ROWSET": return "RowSet";
            case "UUID": return "Uuid";
            default: return name.charAt(0) + name.substring(1).toLowerCase();
        }
    }
    /** The data type of a Java value class. */
    public static DataType getDataType(Class c)
    {
        if (c == null) return STRING;
        if (String.class == c) return STRING;
        if (java.math.BigDecimal.class == c) return DECIMAL;
        if (boolean.class == c || Boolean.class == c) return BOOLEAN;
        if (int.class == c || Integer.class == c) return INTEGER;
        if (short.class == c || Short.class == c) return SHORT;
        if (long.class == c || Long.class == c) return LONG;
        if (double.class == c || Double.class == c) return DOUBLE;
        if (float.class == c || Float.class == c) return FLOAT;
        if (byte.class == c || Byte.class == c) return BYTE;
        if (byte[].class == c) return BYTEARRAY;
        if (java.sql.Timestamp.class == c) return TIMESTAMP;
        if (java.sql.Time.class == c) return TIME;
        if (java.util.Date.class.isAssignableFrom(c)) return DATE;
        if (com.dornemex.util.enums.Enum.class.isAssignableFrom(c)) return ENUM;
        if (com.dornemex.bos.util.BOSUuid.class == c) return BOSUUID;
        if (com.dornemex.bos.dao.IObjectCollection.class.isAssignableFrom(c)) return OBJECTCOLLECTION;
        if (com.dornemex.bos.dao.IObjectValue.class.isAssignableFrom(c)) return OBJECTVALUE;
        return STRING;
    }
    /** The Java class name of values of this type. */
    public String getJavaTypeName()
    {
        switch (name) {
            case "STRING": case "CHAR": return "java.lang.String";
            case "DECIMAL": return "java.math.BigDecimal";
            case "BOOLEAN": return "java.lang.Boolean";
            case "INTEGER": return "java.lang.Integer";
            case "SHORT": return "java.lang.Short";
            case "LONG": return "java.lang.Long";
            case "FLOAT": return "java.lang.Float";
            case "DOUBLE": return "java.lang.Double";
            case "BYTE": return "java.lang.Byte";
            case "BYTEARRAY": case "BLOB": return "[B";
            case "DATE": return "java.util.Date";
            case "TIMESTAMP": return "java.sql.Timestamp";
            case "TIME": return "java.sql.Time";
            case "BOSUUID": case "UUID": return "com.dornemex.bos.util.BOSUuid";
            default: return "java.lang.Object";
        }
    }
}
