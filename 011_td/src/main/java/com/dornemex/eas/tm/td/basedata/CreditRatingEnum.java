/*
 * An IntEnum with five instances, Rate1 to Rate5, carrying the ints 1 to 5 in order. Lookups come
 * in a String form and an int form, and the map, list and iterator views are all taken from the
 * IntEnum base class keyed by this class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CreditRatingEnum extends IntEnum
{
	/**
	 * These ints equal the values given to the instances below, so they must be kept in step with
	 * them.
	 */
	public static final int RATE1_VALUE = 1;
	public static final int RATE2_VALUE = 2;
	public static final int RATE3_VALUE = 3;
	public static final int RATE4_VALUE = 4;
	public static final int RATE5_VALUE = 5;
	public static final CreditRatingEnum Rate1 = new CreditRatingEnum("Rate1", 1);
	public static final CreditRatingEnum Rate2 = new CreditRatingEnum("Rate2", 2);
	public static final CreditRatingEnum Rate3 = new CreditRatingEnum("Rate3", 3);
	public static final CreditRatingEnum Rate4 = new CreditRatingEnum("Rate4", 4);
	public static final CreditRatingEnum Rate5 = new CreditRatingEnum("Rate5", 5);
	private CreditRatingEnum(String name, int creditRatingEnum)
	{
		super(name, creditRatingEnum);
	}

	public static CreditRatingEnum getEnum(String creditRatingEnum)
	{
		return (CreditRatingEnum)getEnum(CreditRatingEnum.class, creditRatingEnum);
	}

	/**
	 * Passes the int unchanged to the IntEnum lookup. The values here run 1 to 5, one per
	 * instance, so for example RATE3_VALUE is 3, the value held by Rate3.
	 */
	public static CreditRatingEnum getEnum(int creditRatingEnum)
	{
		return (CreditRatingEnum)getEnum(CreditRatingEnum.class, creditRatingEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CreditRatingEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CreditRatingEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CreditRatingEnum.class);
	}
}
