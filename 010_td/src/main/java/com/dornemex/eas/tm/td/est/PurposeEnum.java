/*
 * Defines four named constants, each pairing a name with a string code from "1" to "4", on a
 * string-keyed enum base class. The static helpers pass this class to the inherited lookup, map,
 * list and iterator methods, so callers can turn a stored code back into its constant or get every
 * constant.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurposeEnum extends StringEnum
{
	/**
	 * These string codes are what callers store and pass to getEnum, and each constant below
	 * reuses one of them, so a new purpose needs both a code here and a matching constant.
	 */
	public static final String INDUSTRY_VALUE = "1";

	public static final String BUSINESSANDOFFICE_VALUE = "2";

	 public static final String HOUSING_VALUE = "3";
	
	public static final String OTHER_VALUE = "4";

	public static final PurposeEnum Industry = new PurposeEnum("Industry", INDUSTRY_VALUE);

	public static final PurposeEnum BusinessAndOffice = new PurposeEnum("BusinessAndOffice", BUSINESSANDOFFICE_VALUE );

	public static final PurposeEnum Housing = new PurposeEnum("Housing", HOUSING_VALUE);
	/**
	 * 其它
	 */
	public static final PurposeEnum Other = new PurposeEnum("Other", OTHER_VALUE);

	/**
	 * 构造器
	 * @param name 名称
	 * @param value 值
	 */
	private PurposeEnum(String name, String value)
	{
		super(name, value);
	}
	
	/**
	 * 
	 * @param value 值
	 * @return 返回值对应的枚举类
	 */
	public static PurposeEnum getEnum(String value)
	{
		return (PurposeEnum)getEnum(PurposeEnum.class, value);
	}
    /**
	 * 
	 * @return 返回枚举值映射
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(PurposeEnum.class);
	}

    /**
	 * 
	 * @return 返回枚举值列表
	 */
	public static List getEnumList()
	{
		return getEnumList(PurposeEnum.class);
	}
	
    /**
	 * 
	 * @return 返回枚举值迭代器
	 */
	public static Iterator iterator()
	{
		return iterator(PurposeEnum.class);
	}
	
}
