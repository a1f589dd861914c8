/*
 * Fixes a set of three string-coded constants, "1", "2" and "3", and exposes static lookups that
 * each pass LevyPeriodEnum.class to the StringEnum base, which does the actual resolving.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevyPeriodEnum extends StringEnum
{
	/**
	 * The bare codes are kept as String constants so stored values can be compared without
	 * resolving an instance first.
	 */
	public static final String LEVYPERIOD_01_VALUE = "1";
	public static final String LEVYPERIOD_02_VALUE = "2";
	public static final String LEVYPERIOD_03_VALUE = "3";
	public static final LevyPeriodEnum LEVYPERIOD_01 = new LevyPeriodEnum("LEVYPERIOD_01", "1");
	public static final LevyPeriodEnum LEVYPERIOD_02 = new LevyPeriodEnum("LEVYPERIOD_02", "2");
	public static final LevyPeriodEnum LEVYPERIOD_03 = new LevyPeriodEnum("LEVYPERIOD_03", "3");
	/**
	 * Private, so no other class can add values to this set.
	 */
	private LevyPeriodEnum(String name, String levyPeriodEnum){
		super(name, levyPeriodEnum);
	}
	public static LevyPeriodEnum getEnum(String levyPeriodEnum) {
		return (LevyPeriodEnum)getEnum(LevyPeriodEnum.class, levyPeriodEnum);
	}
	public static Map getEnumMap() {
		return getEnumMap(LevyPeriodEnum.class);
	}
	public static List getEnumList() {
		return getEnumList(LevyPeriodEnum.class);
	}
	public static Iterator iterator() {
		return iterator(LevyPeriodEnum.class);
	}
}
