/*
 * Defines five deductible-mode constants as string-coded StringEnum values and exposes lookups
 * that pass this class to the inherited helpers.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeductibleModeEnum extends StringEnum
{
	/**
	 * Each undo code is the negative of its partner: DEDUCTCHECK "1" pairs with UNDOCHECK "-1",
	 * and NOTDEDUCTCHECK "4" pairs with UNDONOTCHECK "-4". DRAWBACKMODE "2" has no partner, and no
	 * constant uses "3".
	 */
	public static final String DEDUCTCHECK_VALUE = "1";
	public static final String UNDOCHECK_VALUE = "-1";
	public static final String DRAWBACKMODE_VALUE = "2";
	public static final String NOTDEDUCTCHECK_VALUE = "4";
	public static final String UNDONOTCHECK_VALUE = "-4";
	
	public static final DeductibleModeEnum DEDUCTCHECK = new DeductibleModeEnum("DEDUCTCHECK", DEDUCTCHECK_VALUE);
	public static final DeductibleModeEnum UNDOCHECK = new DeductibleModeEnum("UNDOCHECK", UNDOCHECK_VALUE);
	public static final DeductibleModeEnum DRAWBACKMODE = new DeductibleModeEnum("DRAWBACKMODE", DRAWBACKMODE_VALUE);
	public static final DeductibleModeEnum NOTDEDUCTCHECK = new DeductibleModeEnum("NOTDEDUCTCHECK", NOTDEDUCTCHECK_VALUE);
	public static final DeductibleModeEnum UNDONOTCHECK = new DeductibleModeEnum("UNDONOTCHECK", UNDONOTCHECK_VALUE);
	
	private DeductibleModeEnum(String name, String deductibleModeEnum) 
	{
		super(name, deductibleModeEnum);
	}

	/**
	 * The parameter is a String, so a numeric code must be turned into its exact text before
	 * lookup, such as "-4" for UNDONOTCHECK.
	 */
	public static DeductibleModeEnum getEnum(String deductibleModeEnum)
	{
		return (DeductibleModeEnum) getEnum(DeductibleModeEnum.class, deductibleModeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(DeductibleModeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(DeductibleModeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(DeductibleModeEnum.class);
	}
}
