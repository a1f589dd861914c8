/*
 * String-backed enumeration of ten data types built on StringEnum. Each constant pairs a name with
 * an identical stored value, and the static helpers find a constant by value or list all of them.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTypeEnum extends StringEnum
{
	
    /**
     * These raw values can be used where a compile-time constant is needed. Each must equal the
     * value passed to the matching constant below.
     */
    public final static String STRING_VALUE = "String";
    public final static String INTEGER_VALUE = "Integer";
    public final static String DATE_VALUE = "Date";
    public final static String BOOLEAN_VALUE = "Boolean";
    public final static String ENUM_VALUE = "Enum";
    public final static String QTY_VALUE = "Qty";
    public final static String AMOUNT_VALUE = "Amount";
    public final static String PRICE_VALUE = "Price";
    public final static String BOSUUID_VALUE = "BOSUuid";
    public final static String TIMESTAMP_VALUE = "Timestamp";
    
	/**
	 * Fields named String, Integer, Date, Boolean and Enum do not hide the java.lang types in type
	 * positions, so String parameters here still mean java.lang.String. In expressions, however,
	 * String names this constant.
	 */
	public final static DataTypeEnum String = new DataTypeEnum("String", "String");
	public final static DataTypeEnum Integer = new DataTypeEnum("Integer", "Integer");
	public final static DataTypeEnum Date = new DataTypeEnum("Date", "Date");
	public final static DataTypeEnum Boolean = new DataTypeEnum("Boolean", "Boolean");
	public final static DataTypeEnum Enum = new DataTypeEnum("Enum", "Enum");
	public final static DataTypeEnum Qty = new DataTypeEnum("Qty", "Qty");
	public final static DataTypeEnum Amount = new DataTypeEnum("Amount", "Amount");
	public final static DataTypeEnum Price = new DataTypeEnum("Price", "Price");
	public final static DataTypeEnum BOSUuid = new DataTypeEnum("BOSUuid", "BOSUuid");
	public final static DataTypeEnum Timestamp = new DataTypeEnum("Timestamp", "Timestamp");

	/**
	 * The constructor is private, so the ten constants are the only instances.
	 */
	private DataTypeEnum(String name, String _value)
	{
		super(name, _value);
	}

    /**
     * Maps a stored value such as "Qty" back to DataTypeEnum.Qty.
     */
    public static DataTypeEnum getEnum(String value) 
	{
		 return (DataTypeEnum)getEnum(DataTypeEnum.class, value);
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
