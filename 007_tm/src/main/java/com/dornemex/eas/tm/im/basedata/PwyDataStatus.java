/*
 * String-coded status with two constants, USING with code "0" and FORBIDDEN with code "1". The
 * static helpers pass this class to the class-keyed StringEnum methods and cast the results where
 * needed.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PwyDataStatus extends StringEnum
{
	private PwyDataStatus(String name, String pwyDataStatus)
	{
		super(name, pwyDataStatus);
	}

	/**
	 * Both codes are compile-time constants, so they are inlined into callers, and every caller
	 * must be recompiled if one changes.
	 */
	public static final String USING_VALUE = "0";
	public static final String FORBIDDEN_VALUE = "1";

	public final static PwyDataStatus USING = new PwyDataStatus("USING", USING_VALUE);
	public final static PwyDataStatus FORBIDDEN = new PwyDataStatus("FORBIDDEN", FORBIDDEN_VALUE);

	public static PwyDataStatus getEnum(String pwyDataStatus)
	{
		return (PwyDataStatus)getEnum(PwyDataStatus.class, pwyDataStatus);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(PwyDataStatus.class);
	}
	public static List getEnumList()
	{
		return getEnumList(PwyDataStatus.class);
	}
	public static Iterator iterator()
	{
		return iterator(PwyDataStatus.class);
	}
}
