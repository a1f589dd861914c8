/*
 * Defines six string-coded constants, with codes "1" through "6", on the string enum base, plus
 * static helpers that pass this class to the inherited lookup, map, list and iterator methods. The
 * class name begins with a lowercase letter, so every reference must use that exact spelling.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class taxPayerTypeEnum extends StringEnum
{
	/**
	 * 产权所有人
	 */
	public static final String PROPERTYOWNER_VALUE = "1";

	/**
	 * 经营管理单位
	 */
	public static final String OPERATORMANAGER_VALUE = "2";
	
	/**
	 * 出典人
	 */
	 public static final String PAWNER_VALUE = "3";
	 
	 /**
	  * 代管人
	  */
	 public static final String HOUSINGAGENT_VALUE = "4";
	 
	 /**
	  * 房屋使用人
	  */
	 public static final String HOUSEUSER_VALUE = "5";
	 
	 /**
	  * The sixth code, used by FINANCELEASELESSEE below; adding a payer type needs both a code
	  * here and a matching constant.
	  */
	 public static final String FINANCELEASELESSEE_VALUE = "6";

	/**
	 * 产权所有人
	 */
	public static final taxPayerTypeEnum PROPERTYOWNER = new taxPayerTypeEnum("PROPERTYOWNER", PROPERTYOWNER_VALUE);
    /**
     * 经营管理人
	 */
	public static final taxPayerTypeEnum OPERATORMANAGER = new taxPayerTypeEnum("OPERATORMANAGER", OPERATORMANAGER_VALUE );
	/**
	 * 出典人
	 */
	public static final taxPayerTypeEnum PAWNER = new taxPayerTypeEnum("PAWNER", PAWNER_VALUE);
	/**
	 * 代管人
	 */
	public static final taxPayerTypeEnum HOUSINGAGENT = new taxPayerTypeEnum("HOUSINGAGENT", HOUSINGAGENT_VALUE);
	/**
	 * 房屋使用人
	 */
	public static final taxPayerTypeEnum HOUSEUSER = new taxPayerTypeEnum("HOUSEUSER", HOUSEUSER_VALUE);
	/**
	 * 融资租赁的承租人
	 */
	public static final taxPayerTypeEnum FINANCELEASELESSEE = new taxPayerTypeEnum("FINANCELEASELESSEE", FINANCELEASELESSEE_VALUE);
	/**
	 * 构造器
	 * @param name 名称
	 * @param value 值
	 */
	private taxPayerTypeEnum(String name, String value)
	{
		super(name, value);
	}
	
	/**
	 * 
	 * @param value 值
	 * @return 返回值对应的枚举类
	 */
	public static taxPayerTypeEnum getEnum(String value)
	{
		// The cast narrows the result of the shared inherited lookup to this class, and would
		// throw ClassCastException at run time only if that lookup returned an instance of another
		// class.
		return (taxPayerTypeEnum)getEnum(taxPayerTypeEnum.class, value);
	}
    /**
	 * 
	 * @return 返回枚举值映射
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(taxPayerTypeEnum.class);
	}

    /**
	 * 
	 * @return 返回枚举值列表
	 */
	public static List getEnumList()
	{
		return getEnumList(taxPayerTypeEnum.class);
	}
	
    /**
	 * 
	 * @return 返回枚举值迭代器
	 */
	public static Iterator iterator()
	{
		return iterator(taxPayerTypeEnum.class);
	}
	
}
