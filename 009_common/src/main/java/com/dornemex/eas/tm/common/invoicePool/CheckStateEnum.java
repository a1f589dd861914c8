/*
 * Defines two check-state constants, Unchecked and Checked, each pairing a name with a stored
 * string code. Its static lookups hand this class to the inherited StringEnum helpers, so the
 * results cover these constants only.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckStateEnum extends StringEnum
{
	public static final String UNCHECKED_VALUE = "0";
	public static final String CHECKED_VALUE = "1";
	
	public static final CheckStateEnum Unchecked = new CheckStateEnum("Unchecked", UNCHECKED_VALUE);
	public static final CheckStateEnum Checked = new CheckStateEnum("Checked", CHECKED_VALUE);
	
	/**
	 * Private, so no code outside this class can add a third state.
	 */
	private CheckStateEnum(String name, String checkStateEnum)
	{
		super(name, checkStateEnum);
	}

	public static CheckStateEnum getEnum(String checkStateEnum)
	{
		return (CheckStateEnum) getEnum(CheckStateEnum.class, checkStateEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CheckStateEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CheckStateEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CheckStateEnum.class);
	}
}
