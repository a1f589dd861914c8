/*
 * Holds two confirmation-state constants, UnConfirm with code "0" and Confirmed with code "1". Its
 * static map, list, iterator and code lookups all delegate to StringEnum with this class as the
 * argument.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfirmStateEnum extends StringEnum
{
	public static final String UNCONFIRM_VALUE = "0";
	public static final String CONFIRMED_VALUE = "1";
	
	public static final ConfirmStateEnum UnConfirm = new ConfirmStateEnum("UnConfirm", UNCONFIRM_VALUE);
	public static final ConfirmStateEnum Confirmed = new ConfirmStateEnum("Confirmed", CONFIRMED_VALUE);
	
	private ConfirmStateEnum(String name, String confirmStateEnum)
	{
		super(name, confirmStateEnum);
	}

	/**
	 * Turns a stored code into UnConfirm or Confirmed by naming this class to the inherited
	 * lookup.
	 */
	public static ConfirmStateEnum getEnum(String confirmStateEnum)
	{
		return (ConfirmStateEnum) getEnum(ConfirmStateEnum.class, confirmStateEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(ConfirmStateEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(ConfirmStateEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(ConfirmStateEnum.class);
	}
}
