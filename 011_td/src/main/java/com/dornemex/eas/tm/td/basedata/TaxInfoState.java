/*
 * String-backed enumeration with two instances, DISABLE stored as "0" and ABLE stored as "1". The
 * static helpers look an instance up by a string, or list, map or iterate the instances, all
 * through the StringEnum base class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxInfoState extends StringEnum 
{
	/** 禁用 */
	public static final String DISABLE_VALUE="0";
	/** 启用 */
	public static final String ABLE_VALUE="1";


	/** 禁用 */
	public static final TaxInfoState DISABLE = new TaxInfoState("DISABLE", DISABLE_VALUE);
	/** 启用 */
	public static final TaxInfoState ABLE = new TaxInfoState("ABLE", ABLE_VALUE);

	/**
	 *构造函数
	 */
	private TaxInfoState(String name, String taxInfoState)
	{
		super(name, taxInfoState);
	}
    
    /**
	 *取枚举
	 */
	public static TaxInfoState getEnum(String taxInfoState)
	{
		// The argument is looked up through StringEnum in the same form as the constructor's
		// second argument, for example "1" for ABLE.
		return (TaxInfoState)getEnum(TaxInfoState.class, taxInfoState);
	}

	/**
	 *取枚举Map
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(TaxInfoState.class);
	}
	/**
	 *取枚举List
	 */
	public static List getEnumList()
	{
		return getEnumList(TaxInfoState.class);
	}
	/**
	 *枚举迭代子
	 */
	public static Iterator iterator()
	{
		return iterator(TaxInfoState.class);
	}
}
