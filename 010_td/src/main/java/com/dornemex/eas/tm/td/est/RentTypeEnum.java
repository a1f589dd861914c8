/*
 * Defines two string-coded constants, FIRST with "1" and LAST with "2", on the same string enum
 * base, with static helpers that hand this class to the inherited lookup, map, list and iterator
 * methods.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RentTypeEnum extends StringEnum
{
	public static final String FIRST_VALUE = "1";

	public static final String LAST_VALUE = "2";

	public static final RentTypeEnum FIRST = new RentTypeEnum("FIRST", FIRST_VALUE);

	public static final RentTypeEnum LAST = new RentTypeEnum("LAST", LAST_VALUE);
	/**
	 * 构造器
	 * @param name 名称
	 * @param value 值
	 */
	private RentTypeEnum(String name, String value)
	{
		super(name, value);
	}
	
	/**
	 * 
	 * @param value 值
	 * @return 返回值对应的枚举类
	 */
	public static RentTypeEnum getEnum(String value)
	{
		// The cast is needed because the inherited lookup is shared by every enum class and
		// returns a wider type than this one.
		return (RentTypeEnum)getEnum(RentTypeEnum.class, value);
	}
    /**
	 * 
	 * @return 返回枚举值映射
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(RentTypeEnum.class);
	}

    /**
	 * 
	 * @return 返回枚举值列表
	 */
	public static List getEnumList()
	{
		return getEnumList(RentTypeEnum.class);
	}
	
    /**
	 * 
	 * @return 返回枚举值迭代器
	 */
	public static Iterator iterator()
	{
		return iterator(RentTypeEnum.class);
	}
	
}
