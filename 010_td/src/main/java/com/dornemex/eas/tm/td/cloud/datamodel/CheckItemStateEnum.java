/*
 * Defines the two int-valued states of a check item. Static lookups by name or by int delegate to
 * the IntEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 稽查项状态枚举
 */
public class CheckItemStateEnum extends IntEnum
{
	private CheckItemStateEnum(String name, int value)
	{
		super(name, value);
	}

	/**
	 * ENABLE is 1 and DISABLE is 0, so a zero int stands for the disabled state here.
	 */
	public final static int ENABLE_VALUE =1;
	public final static int DISABLE_VALUE =0;
	
	public final static CheckItemStateEnum ENABLE=new CheckItemStateEnum("ENABLE", ENABLE_VALUE);
	public final static CheckItemStateEnum DISABLE=new CheckItemStateEnum("DISABLE", DISABLE_VALUE);

	public static CheckItemStateEnum getEnum(String name)
	{
		return (CheckItemStateEnum)getEnum(CheckItemStateEnum.class, name);
	}
	/**
	 * Java picks this overload for an int argument and the String overload for text, so getEnum(1)
	 * and getEnum("ENABLE") go through different base lookups.
	 */
	public static CheckItemStateEnum getEnum(int value)
	{
		return (CheckItemStateEnum)getEnum(CheckItemStateEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(CheckItemStateEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(CheckItemStateEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(CheckItemStateEnum.class);
	}
}
