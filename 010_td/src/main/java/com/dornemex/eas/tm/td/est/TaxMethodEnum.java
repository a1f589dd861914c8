package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Two tax methods: PRICE is "1" and RENT is "2". Each constant's javadoc gives its meaning, and
 * the private constructor closes the set.
 */
public class TaxMethodEnum extends StringEnum
{
	/**
	 * 从价计税
	 */
	public static final String PRICE_VALUE = "1";

	/**
	 * 从租计税
	 */
	public static final String RENT_VALUE = "2";

	/**
	 * 从价计税
	 */
	public static final TaxMethodEnum PRICE = new TaxMethodEnum("PRICE", PRICE_VALUE);
    /**
	 * 从租计税
	 */
	public static final TaxMethodEnum RENT = new TaxMethodEnum("RENT", RENT_VALUE );
	/**
	 * 构造器
	 * @param name 名称
	 * @param value 值
	 */
	private TaxMethodEnum(String name, String value)
	{
		super(name, value);
	}
	
	/**
	 * 
	 * @param value 值
	 * @return 返回值对应的枚举类
	 */
	public static TaxMethodEnum getEnum(String value)
	{
		return (TaxMethodEnum)getEnum(TaxMethodEnum.class, value);
	}
    /**
	 * 
	 * @return 返回枚举值映射
	 */
	public static Map getEnumMap()
	{
		// The map, list and iterator all pass TaxMethodEnum.class, so they see only these two
		// constants.
		return getEnumMap(TaxMethodEnum.class);
	}

    /**
	 * 
	 * @return 返回枚举值列表
	 */
	public static List getEnumList()
	{
		return getEnumList(TaxMethodEnum.class);
	}
	
    /**
	 * 
	 * @return 返回枚举值迭代器
	 */
	public static Iterator iterator()
	{
		return iterator(TaxMethodEnum.class);
	}
	
}
