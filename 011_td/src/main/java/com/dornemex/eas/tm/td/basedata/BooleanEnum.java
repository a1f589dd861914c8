/*
 * A closed set of two StringEnum instances, TRUE holding "1" and FALSE holding "0", with static
 * lookups that hand this class to the StringEnum helpers as the key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BooleanEnum extends StringEnum
{
	/**
	 * These string constants repeat the values given to the instances below, and they have to
	 * change together with them.
	 */
	public static final String TRUE_VALUE = "1";
	public static final String FALSE_VALUE = "0";
	public static final BooleanEnum TRUE = new BooleanEnum("TRUE", "1");
	public static final BooleanEnum FALSE = new BooleanEnum("FALSE", "0");
	private BooleanEnum(String name, String booleanEnum)
	{
		super(name, booleanEnum);
	}

	public static BooleanEnum getEnum(String booleanEnum)
	{
		return (BooleanEnum)getEnum(BooleanEnum.class, booleanEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(BooleanEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(BooleanEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(BooleanEnum.class);
	}
}
