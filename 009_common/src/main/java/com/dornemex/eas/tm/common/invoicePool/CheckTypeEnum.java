/*
 * Fixes two check-type constants, ONLINE with code "0" and OFFLINE with code "1", and wraps the
 * generic StringEnum lookups with this class as the key.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckTypeEnum extends StringEnum
{
	public static final String ONLINE_VALUE = "0";
	public static final String OFFLINE_VALUE = "1";
	
	public static final CheckTypeEnum ONLINE = new CheckTypeEnum("ONLINE", ONLINE_VALUE);
	public static final CheckTypeEnum OFFLINE = new CheckTypeEnum("OFFLINE", OFFLINE_VALUE);
	
	private CheckTypeEnum(String name, String checkTypeEnum) 
	{
		super(name, checkTypeEnum);
	}

	/**
	 * The code "0" also belongs to Unchecked and Check, so a lookup only has meaning together with
	 * the class passed here.
	 */
	public static CheckTypeEnum getEnum(String checkTypeEnum)
	{
		return (CheckTypeEnum) getEnum(CheckTypeEnum.class, checkTypeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CheckTypeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CheckTypeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CheckTypeEnum.class);
	}
}
