/*
 * Lists ten data type names, String through Timestamp, as StringEnum constants. Unlike the numeric
 * codes in the sibling enums, each constant's stored value is the same text as its name. For
 * example, "Qty" is both the name and the stored code of Qty.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTypeEnum extends StringEnum
{
    public static final String STRING_VALUE = "String";
    public static final String INTEGER_VALUE = "Integer";
    public static final String DATE_VALUE = "Date";
    public static final String BOOLEAN_VALUE = "Boolean";
    public static final String ENUM_VALUE = "Enum";
    public static final String QTY_VALUE = "Qty";
    public static final String AMOUNT_VALUE = "Amount";
    public static final String PRICE_VALUE = "Price";
    public static final String BOSUUID_VALUE = "BOSUuid";
    public static final String TIMESTAMP_VALUE = "Timestamp";
    /**
     * Inside this class, a bare String, Integer, Boolean or Enum followed by a dot refers to the
     * constant, not the java.lang class, because Java prefers a variable over a type for such
     * names. Code added here must therefore write java.lang.String.valueOf and similar calls in
     * full.
     */
    public static final DataTypeEnum String = new DataTypeEnum("String",STRING_VALUE);
    public static final DataTypeEnum Integer = new DataTypeEnum("Integer",INTEGER_VALUE);
    public static final DataTypeEnum Date = new DataTypeEnum("Date",DATE_VALUE);
    public static final DataTypeEnum Boolean = new DataTypeEnum("Boolean",BOOLEAN_VALUE);
    public static final DataTypeEnum Enum = new DataTypeEnum("Enum",ENUM_VALUE);
    public static final DataTypeEnum Qty = new DataTypeEnum("Qty",QTY_VALUE);
    public static final DataTypeEnum Amount = new DataTypeEnum("Amount",AMOUNT_VALUE);
    public static final DataTypeEnum Price = new DataTypeEnum("Price",PRICE_VALUE);
    public static final DataTypeEnum BOSUuid = new DataTypeEnum("BOSUuid",BOSUUID_VALUE);
    public static final DataTypeEnum Timestamp = new DataTypeEnum("Timestamp",TIMESTAMP_VALUE);
    /**
     * These parameter types are still java.lang.String, because a declaration position can only
     * name a type, never the constant.
     */
    private DataTypeEnum(String name, String dataTypeEnum)
    {
        super(name,dataTypeEnum);
    }
    public static DataTypeEnum getEnum(String dataTypeEnum)
    {
        return (DataTypeEnum)getEnum(DataTypeEnum.class, dataTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(DataTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(DataTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(DataTypeEnum.class);
    }
}
