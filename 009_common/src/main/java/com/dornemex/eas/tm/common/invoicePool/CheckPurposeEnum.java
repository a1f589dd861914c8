/*
 * Two-valued string constant set built on StringEnum, with no instances beyond Deduct and
 * NonDeduct created in this class, since the constructor is private. The static helpers pass
 * CheckPurposeEnum.class to the inherited StringEnum lookups and return raw Map, List and Iterator
 * types.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Purpose of a check: deduction ("0") or non-deduction ("1"), as the deduction filters and the
 * statistics comparison read FCheckPurpose.
 */
public class CheckPurposeEnum extends StringEnum
{
	/**
	 * Kept as public string constants so the raw values can be used directly where no enum object
	 * is at hand.
	 */
	public static final String DEDUCT_VALUE = "0";
	public static final String NONDEDUCT_VALUE = "1";

	public static final CheckPurposeEnum Deduct = new CheckPurposeEnum("Deduct", DEDUCT_VALUE);
	public static final CheckPurposeEnum NonDeduct = new CheckPurposeEnum("NonDeduct", NONDEDUCT_VALUE);

	private CheckPurposeEnum(String name, String checkPurposeEnum) 
	{
		super(name, checkPurposeEnum);
	}

	/**
	 * Casts the StringEnum lookup result; what an unknown value yields is up to StringEnum.
	 */
	public static CheckPurposeEnum getEnum(String checkPurposeEnum)
	{
		return (CheckPurposeEnum) getEnum(CheckPurposeEnum.class, checkPurposeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CheckPurposeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CheckPurposeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CheckPurposeEnum.class);
	}
}
