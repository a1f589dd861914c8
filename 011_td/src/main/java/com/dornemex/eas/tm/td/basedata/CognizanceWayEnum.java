/*
 * Three StringEnum instances holding "1", "2" and "3". The single lookup and the map, list and
 * iterator views are all fetched from the StringEnum base class, with this class passed as the
 * key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CognizanceWayEnum extends StringEnum
{
	/**
	 * Each *_VALUE string mirrors the value of the matching instance below. Changing one without
	 * the other makes stored data and the constants disagree.
	 */
	public static final String COGNIZANCEWAY_01_VALUE = "1";
	public static final String COGNIZANCEWAY_02_VALUE = "2";
	public static final String COGNIZANCEWAY_03_VALUE = "3";
	public static final CognizanceWayEnum COGNIZANCEWAY_01 = new CognizanceWayEnum("COGNIZANCEWAY_01", "1");
	public static final CognizanceWayEnum COGNIZANCEWAY_02 = new CognizanceWayEnum("COGNIZANCEWAY_02", "2");
	public static final CognizanceWayEnum COGNIZANCEWAY_03 = new CognizanceWayEnum("COGNIZANCEWAY_03", "3");
	private CognizanceWayEnum(String name, String cognizanceWayEnum)
	{
		super(name, cognizanceWayEnum);
	}

	public static CognizanceWayEnum getEnum(String cognizanceWayEnum)
	{
		return (CognizanceWayEnum)getEnum(CognizanceWayEnum.class, cognizanceWayEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CognizanceWayEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CognizanceWayEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CognizanceWayEnum.class);
	}
}
