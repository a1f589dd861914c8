/*
 * Integer-backed enumeration with two gather types, Gradually (1) and Sibling (2), built on
 * IntEnum. Lookups by name or by value, and the map, list and iterator views, all delegate to
 * IntEnum with this class as the key.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GatherTypeEnum extends IntEnum {
	/**
	 * 渐进类型
	 */
	public static final int GRADUALLY_VALUE = 1;
	/**
	 * 兄弟类型
	 */
	public static final int SIBLING_VALUE = 2;

	/**
	 * Both constants are created during class initialization, so they exist before any getEnum
	 * call on this class. For example, getEnum(2) yields Sibling, and getEnum("Gradually") yields
	 * Gradually.
	 */
	public static final GatherTypeEnum Gradually = new GatherTypeEnum(
			"Gradually", GRADUALLY_VALUE);
	public static final GatherTypeEnum Sibling = new GatherTypeEnum("Sibling",
			SIBLING_VALUE);

	/**
	 * Private, so these two constants are the only instances.
	 */
	private GatherTypeEnum(String name, int gatherTypeEnum) {
		super(name, gatherTypeEnum);
	}

	public static GatherTypeEnum getEnum(String gatherTypeEnum) {
		return (GatherTypeEnum) getEnum(GatherTypeEnum.class, gatherTypeEnum);
	}

	public static GatherTypeEnum getEnum(int gatherTypeEnum) {
		return (GatherTypeEnum) getEnum(GatherTypeEnum.class, gatherTypeEnum);
	}

	public static Map getEnumMap() {
		return getEnumMap(GatherTypeEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(GatherTypeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(GatherTypeEnum.class);
	}
}
