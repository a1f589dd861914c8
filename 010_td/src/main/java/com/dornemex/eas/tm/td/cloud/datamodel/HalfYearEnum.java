/*
 * Defines the two halves of a year as int-valued instances, 1 and 2. Static lookup and listing
 * helpers delegate to the IntEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 半年枚举
 */
public class HalfYearEnum extends IntEnum
{
	private HalfYearEnum(String name, int value)
	{
		super(name, value);
	}

	/**
	 * The values follow the order of the halves, 1 for the first and 2 for the second; 0 names
	 * neither.
	 */
	public final static int FIRSTHALFYEAR_VALUE =1;
	public final static int SECONDHALFYEAR_VALUE =2;
	
	/**
	 * The names start in lower case, for example "firstHalfYear", and name lookups must match that
	 * spelling.
	 */
	public final static HalfYearEnum firstHalfYear=new HalfYearEnum("firstHalfYear", FIRSTHALFYEAR_VALUE);
	public final static HalfYearEnum secondHalfYear=new HalfYearEnum("secondHalfYear", SECONDHALFYEAR_VALUE);

	public static HalfYearEnum getEnum(String name)
	{
		return (HalfYearEnum)getEnum(HalfYearEnum.class, name);
	}
	public static HalfYearEnum getEnum(int value)
	{
		return (HalfYearEnum)getEnum(HalfYearEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(HalfYearEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(HalfYearEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(HalfYearEnum.class);
	}
}
