/*
 * Declares two check-way constants, Check and Scan, as string-coded StringEnum instances, with
 * static lookups scoped to this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckWayEnum extends StringEnum
{
	public static final String CHECK_VALUE = "0";
	public static final String SCAN_VALUE = "1";
	
	public static final CheckWayEnum Check = new CheckWayEnum("Check", CHECK_VALUE);
	public static final CheckWayEnum Scan = new CheckWayEnum("Scan", SCAN_VALUE);
	
	private CheckWayEnum(String name, String checkWayEnum) 
	{
		super(name, checkWayEnum);
	}

	/**
	 * Maps a stored code back to a constant of this class, for example "1" to Scan, by naming this
	 * class to the inherited lookup and casting its result.
	 */
	public static CheckWayEnum getEnum(String checkWayEnum)
	{
		return (CheckWayEnum) getEnum(CheckWayEnum.class, checkWayEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CheckWayEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CheckWayEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CheckWayEnum.class);
	}
}
