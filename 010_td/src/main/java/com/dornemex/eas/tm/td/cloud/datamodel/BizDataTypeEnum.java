/*
 * Defines a closed set of string-valued business data types as static instances. Static helpers
 * pass this class to the StringEnum base to look instances up or to list them. Each instance's
 * name is the same text as its value.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 业务数据类型（主键、维度、组织、业务日期等）
 */
public class BizDataTypeEnum extends StringEnum
{
	private BizDataTypeEnum(String name, String value)
	{
		super(name, value);
	}

	/**
	 * Plain string constants that can serve as switch case labels on stored type strings. Keep
	 * each one distinct so that a lookup by value can single out one instance.
	 */
	public final static String PRIMARYKEY_VALUE ="PrimaryKey";
	public final static String DIM_VALUE ="Dim";
	public final static String ORGANIZATION_VALUE ="Organization";
	public final static String YEAR_VALUE ="Year";
	public final static String MONTH_VALUE ="Month";
	public final static String PERIOD_VALUE ="Period";
	public final static String BIZDATE_VALUE ="BizDate";
	public final static String ASSISTINFO_VALUE ="AssistInfo";
	
	/**
	 * The constructor is private, so these eight fields are the only instances. Name and value
	 * match, for example both "Dim" for Dim.
	 */
	public final static BizDataTypeEnum PrimaryKey=new BizDataTypeEnum("PrimaryKey", PRIMARYKEY_VALUE);
	public final static BizDataTypeEnum Dim=new BizDataTypeEnum("Dim", DIM_VALUE);
	public final static BizDataTypeEnum Organization=new BizDataTypeEnum("Organization", ORGANIZATION_VALUE);
	public final static BizDataTypeEnum Year=new BizDataTypeEnum("Year", YEAR_VALUE);
	public final static BizDataTypeEnum Month=new BizDataTypeEnum("Month", MONTH_VALUE);
	public final static BizDataTypeEnum Period=new BizDataTypeEnum("Period", PERIOD_VALUE);
	public final static BizDataTypeEnum BizDate=new BizDataTypeEnum("BizDate", BIZDATE_VALUE);
	public final static BizDataTypeEnum AssistInfo=new BizDataTypeEnum("AssistInfo", ASSISTINFO_VALUE);

	/**
	 * Passes the string unchanged to the base lookup keyed by this class and casts the result.
	 * Since names equal values here, "Year" matches Year whichever of the two the base compares.
	 */
	public static BizDataTypeEnum getEnum(String value)
	{
		return (BizDataTypeEnum)getEnum(BizDataTypeEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(BizDataTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(BizDataTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(BizDataTypeEnum.class);
	}
}
