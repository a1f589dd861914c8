/*
 * Wraps a string-valued enumeration with one declared constant, NULL, whose value is "-1". Its
 * static lookups pass this class to the StringEnum helpers for lookup by value, map, list and
 * iteration.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FilterCommonStatusEnum extends StringEnum {
	public static final String NULL_VALUE="-1";
	public static final FilterCommonStatusEnum NULL = new FilterCommonStatusEnum("NULL", NULL_VALUE);
	
	private FilterCommonStatusEnum(String name, String value) {
		super(name, value);
	}
	
	public static FilterCommonStatusEnum getEnum(String value) {
		return (FilterCommonStatusEnum) getEnum(FilterCommonStatusEnum.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(FilterCommonStatusEnum.class);
	}
	
	public static List getEnumList() {
		return getEnumList(FilterCommonStatusEnum.class);
	}
	
	public static Iterator iterator() {
		return iterator(FilterCommonStatusEnum.class);
	}
}
