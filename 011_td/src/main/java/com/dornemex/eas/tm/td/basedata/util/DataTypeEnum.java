/*
 * String-valued enumeration of field data types built on StringEnum; each constant uses the same
 * text for its name and its value, taken from the *_VALUE constants. The static helpers pass
 * DataTypeEnum.class to the StringEnum lookups, so they see only these nine constants.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTypeEnum extends StringEnum {
    public static final String STRING_VALUE = "String";    
	public static final String INTEGER_VALUE = "Integer";
	public static final String DATE_VALUE = "Date";
    public static final String BOOLEAN_VALUE = "Boolean";
    public static final String BOSUUID_VALUE = "BOSUuid";
	public static final String ENUM_VALUE = "Enum";
	public static final String QTY_VALUE = "Qty";
	public static final String AMOUNT_VALUE = "Amount";
	public static final String PRICE_VALUE = "Price";

	/**
	 * These constant names match java.lang types; in type positions String still means
	 * java.lang.String, but inside this class a bare String in an expression, such as
	 * String.valueOf, resolves to this constant.
	 */
	public static final DataTypeEnum String = new DataTypeEnum("String", STRING_VALUE);
	public static final DataTypeEnum Integer = new DataTypeEnum("Integer", INTEGER_VALUE);
	public static final DataTypeEnum Date = new DataTypeEnum("Date", DATE_VALUE);
	public static final DataTypeEnum Boolean = new DataTypeEnum("Boolean", BOOLEAN_VALUE);	
	public static final DataTypeEnum BOSUuid = new DataTypeEnum("BOSUuid", BOSUUID_VALUE);
	public static final DataTypeEnum Enum = new DataTypeEnum("Enum", ENUM_VALUE);
	public static final DataTypeEnum Qty = new DataTypeEnum("Qty", QTY_VALUE);
	public static final DataTypeEnum Amount = new DataTypeEnum("Amount", AMOUNT_VALUE);
	public static final DataTypeEnum Price = new DataTypeEnum("Price", PRICE_VALUE);

    /**
     * Private, so the nine constants above are the only instances.
     */
    private DataTypeEnum(String name, String dataTypeEnum) {
        super(name, dataTypeEnum);
    }
    
    /**
     * Looks up by value text, for example "Qty" gives Qty.
     */
    public static DataTypeEnum getEnum(String dataTypeEnum) {
        return (DataTypeEnum) getEnum(DataTypeEnum.class, dataTypeEnum);
    }

    public static Map getEnumMap() {
        return getEnumMap(DataTypeEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(DataTypeEnum.class);
    }

    public static Iterator iterator() {
        return iterator(DataTypeEnum.class);
    }    
}
