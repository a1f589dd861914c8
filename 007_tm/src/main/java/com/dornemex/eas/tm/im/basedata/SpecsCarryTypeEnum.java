/*
 * String-coded choice with two constants, ProductCode with code "1" and SourceBill with code "2".
 * Lookup, map, list and iterator access go through StringEnum with this class as the key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecsCarryTypeEnum extends StringEnum
{
	private SpecsCarryTypeEnum(String name, String specsCarryTypeEnum)
	{
		super(name, specsCarryTypeEnum);
	}

	/**
	 * Compile-time constants are inlined into callers, so editing a code here leaves already
	 * compiled callers with the old value.
	 */
	public static final String PRODUCTCODE_VALUE = "1";
	public static final String SOURCEBILL_VALUE = "2";

	public final static SpecsCarryTypeEnum ProductCode = new SpecsCarryTypeEnum("ProductCode", PRODUCTCODE_VALUE);
	public final static SpecsCarryTypeEnum SourceBill = new SpecsCarryTypeEnum("SourceBill", SOURCEBILL_VALUE);

	public static SpecsCarryTypeEnum getEnum(String specsCarryTypeEnum)
	{
		return (SpecsCarryTypeEnum)getEnum(SpecsCarryTypeEnum.class, specsCarryTypeEnum);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(SpecsCarryTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(SpecsCarryTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(SpecsCarryTypeEnum.class);
	}
}
