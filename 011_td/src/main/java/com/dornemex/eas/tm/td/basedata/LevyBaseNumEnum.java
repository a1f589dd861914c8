/*
 * Defines two string-valued constants, BASENUM_01 with "1" and BASENUM_02 with "2", built on
 * StringEnum, with lookup by value and access to all members as a map, list or iterator through
 * static helpers keyed by LevyBaseNumEnum.class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LevyBaseNumEnum extends StringEnum{
	public static final String BASENUM_01_VALUE = "1";
	
	public static final String BASENUM_02_VALUE = "2";
        public static final LevyBaseNumEnum BASENUM_01 = new LevyBaseNumEnum("BASENUM_01", BASENUM_01_VALUE);
	public static final LevyBaseNumEnum BASENUM_02 = new LevyBaseNumEnum("BASENUM_02", BASENUM_02_VALUE);
	/**
	 * Private, so BASENUM_01 and BASENUM_02 are the only instances.
	 */
	private LevyBaseNumEnum(String name, String levyBaseNumEnum) {
		super(name, levyBaseNumEnum);
	}
	
	/**
	 * Casts the StringEnum lookup result for the given value to LevyBaseNumEnum.
	 */
	public static LevyBaseNumEnum getEnum(String levyBaseNumEnum) {
		return (LevyBaseNumEnum) getEnum(LevyBaseNumEnum.class,
				levyBaseNumEnum);
	}

	public static Map getEnumMap() {
		return getEnumMap(LevyBaseNumEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(LevyBaseNumEnum.class);
	}

	public static Iterator iterator() {
		return iterator(LevyBaseNumEnum.class);
	}
}
