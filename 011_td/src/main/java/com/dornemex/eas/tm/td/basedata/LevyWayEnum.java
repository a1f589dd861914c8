/*
 * Holds three string-coded constants, "1" to "3", behind a private constructor, and routes every
 * static accessor through the StringEnum base with LevyWayEnum.class as the key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevyWayEnum extends StringEnum
{
	public static final String WAY_01_VALUE = "1";
	public static final String WAY_02_VALUE = "2";
	public static final String WAY_03_VALUE = "3";
	public static final LevyWayEnum WAY_01 = new LevyWayEnum("WAY_01", "1");
	public static final LevyWayEnum WAY_02 = new LevyWayEnum("WAY_02", "2");
	public static final LevyWayEnum WAY_03 = new LevyWayEnum("WAY_03", "3");
	private LevyWayEnum(String name, String levyWayEnum){
		super(name, levyWayEnum);
	}
	/**
	 * Maps a stored code such as "2" back to its constant; the cast narrows the base's general
	 * return type.
	 */
	public static LevyWayEnum getEnum(String levyWayEnum) {
		return (LevyWayEnum)getEnum(LevyWayEnum.class, levyWayEnum);
	}
	public static Map getEnumMap() {
		return getEnumMap(LevyWayEnum.class);
	}
	public static List getEnumList() {
		return getEnumList(LevyWayEnum.class);
	}
	public static Iterator iterator() {
		return iterator(LevyWayEnum.class);
	}
}
