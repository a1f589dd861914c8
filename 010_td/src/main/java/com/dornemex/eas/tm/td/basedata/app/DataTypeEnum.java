/*
 * Defines eight string-valued data type constants on top of StringEnum, where each constant's name
 * equals its value string. The static getEnum, getEnumMap, getEnumList and iterator helpers pass
 * this class to the matching StringEnum methods, so they work over the constants declared here.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTypeEnum extends StringEnum
{
    /**
     * Private, so the constants declared below are the only instances this class creates.
     */
    private DataTypeEnum(String name, String dataTypeEnum)
    {
        super(name, dataTypeEnum);
    }
    
    /** String类型 */
	public final static String STRING_VALUE = "String";

	/** Integer类型 */
	public final static String INTEGER_VALUE = "Integer";

	/** Date类型 */
	public final static String DATE_VALUE = "Date";

	/** Boolean类型 */
	public final static String BOOLEAN_VALUE = "Boolean";

	/** BOSUuid类型 */
	public final static String BOSUUID_VALUE = "BOSUuid";

	/** Enum类型 */
	public final static String ENUM_VALUE = "Enum";

	/** LinkedProperty类型 */
	public final static String LINKEDPROPERTY_VALUE = "LinkedProperty";

	/** BigDecimal类型 */
	public final static String BIGDECIMAL_VALUE = "BigDecimal";
	
	/**
	 * Each name and value pair is identical, so looking up "Date" or "BigDecimal" by value finds
	 * the constant of the same name.
	 */
	public final static DataTypeEnum String = new DataTypeEnum("String",STRING_VALUE );	
	public final static DataTypeEnum Integer = new DataTypeEnum("Integer",INTEGER_VALUE );	
	public final static DataTypeEnum Date = new DataTypeEnum("Date",DATE_VALUE );	
	public final static DataTypeEnum Boolean = new DataTypeEnum("Boolean",BOOLEAN_VALUE );	
	public final static DataTypeEnum BOSUuid = new DataTypeEnum("BOSUuid",BOSUUID_VALUE );	
	public final static DataTypeEnum Enum = new DataTypeEnum("Enum",ENUM_VALUE );	
	public final static DataTypeEnum LinkedProperty = new DataTypeEnum("LinkedProperty",LINKEDPROPERTY_VALUE );	
	public final static DataTypeEnum BigDecimal = new DataTypeEnum("BigDecimal",BIGDECIMAL_VALUE );	
	
	/**
	 * get the enum via a string
	 */
	public static DataTypeEnum getEnum(String dataTypeEnum)
	{
		// The cast is needed because the inherited lookup returns the general StringEnum type. For
		// example, getEnum("Integer") yields the Integer constant.
		return (DataTypeEnum)getEnum(DataTypeEnum.class, dataTypeEnum);
	}
	
	/**
	 * get the map of the enum
	 */
	public static Map getEnumMap()
	{
		// The map and list come from StringEnum, built over this class's constants.
		return getEnumMap(DataTypeEnum.class);
	}
	
	/**
	 * get the list of the enum
	 */
	public static List getEnumList()
	{
		return getEnumList(DataTypeEnum.class);
	}
	/**
	 * get the iterator of the enum
	 */
	public static Iterator iterator()
	{
		return iterator(DataTypeEnum.class);
	}
}
