/*
 * Defines three string-valued check types whose values are the digit strings "1" to "3". Static
 * helpers delegate lookup and listing to the StringEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 稽查类型枚举
 */
public class CheckTypeEnum extends StringEnum
{
	private CheckTypeEnum(String name, String value)
	{
		super(name, value);
	}

	/**
	 * The values are strings, not ints, so "1" and 1 are different keys; compare against these
	 * constants as text.
	 */
	public final static String TAXDECLARE_VALUE ="1";
	public final static String TAXINDEX_VALUE ="2";
	public final static String TAXACCOUNT_VALUE ="3";
	
	public final static CheckTypeEnum TAXDECLARE=new CheckTypeEnum("TAXDECLARE", TAXDECLARE_VALUE);
	public final static CheckTypeEnum TAXINDEX=new CheckTypeEnum("TAXINDEX", TAXINDEX_VALUE);
	public final static CheckTypeEnum TAXACCOUNT=new CheckTypeEnum("TAXACCOUNT", TAXACCOUNT_VALUE);

	/**
	 * Names and values differ here, for example TAXINDEX carries "2". The string passed in goes
	 * unchanged to the base lookup.
	 */
	public static CheckTypeEnum getEnum(String name)
	{
		return (CheckTypeEnum)getEnum(CheckTypeEnum.class, name);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(CheckTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(CheckTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(CheckTypeEnum.class);
	}
}
