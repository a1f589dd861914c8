/*
 * A StringEnum of three instances, BizDate "0", YearAndMonth "1" and PeriodID "2". Its static
 * methods fetch one instance or the whole set from the StringEnum base class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataFilterTypeEnum extends StringEnum
{
	/**
	 * These are digit strings, not ints, because the class extends StringEnum, so comparisons
	 * against them use String equality.
	 */
	public static final String BIZDATE_VALUE = "0";
	public static final String YEARANDMONTH_VALUE = "1";
	public static final String PERIODID_VALUE = "2";
	public static final DataFilterTypeEnum BizDate = new DataFilterTypeEnum("BizDate", "0");
	public static final DataFilterTypeEnum YearAndMonth = new DataFilterTypeEnum("YearAndMonth", "1");
	public static final DataFilterTypeEnum PeriodID = new DataFilterTypeEnum("PeriodID", "2");
	private DataFilterTypeEnum(String name, String dataFilterTypeEnum)
	{
		super(name, dataFilterTypeEnum);
	}

	public static DataFilterTypeEnum getEnum(String dataFilterTypeEnum)
	{
		return (DataFilterTypeEnum)getEnum(DataFilterTypeEnum.class, dataFilterTypeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(DataFilterTypeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(DataFilterTypeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(DataFilterTypeEnum.class);
	}
}
