/*
 * String-valued enumeration with three constants stored as "0", "1" and "2". Lookup and listing go
 * through the StringEnum base, keyed by this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IsDeductEnum extends StringEnum
{
	/**
	 * EMPTY is a real constant with its own value "0", separate from the two deduction states.
	 */
	public static final String EMPTY_VALUE = "0";
	
	public static final String DEDUCTIBLE_VALUE = "1";
	
	public static final String NONDEDUCTIBLE_VALUE = "2";
	
	public static final IsDeductEnum EMPTY = new IsDeductEnum("EMPTY", EMPTY_VALUE);
	
	public static final IsDeductEnum DEDUCTIBLE = new IsDeductEnum("DEDUCTIBLE", DEDUCTIBLE_VALUE);
	
	public static final IsDeductEnum NONDEDUCTIBLE = new IsDeductEnum("NONDEDUCTIBLE", NONDEDUCTIBLE_VALUE);
	
	
	/**
	 * The constructor is private, so only the three constants declared here exist.
	 */
	private IsDeductEnum(String name, String isDeductEnum)
	{
		super(name, isDeductEnum);
	}
	
	public static IsDeductEnum getEnum(String isDeductEnum)
	{
		// For example, getEnum("2") returns NONDEDUCTIBLE. No check is added for values outside
		// "0" to "2".
		return (IsDeductEnum)getEnum(IsDeductEnum.class, isDeductEnum);
	}
	
	public static Map getEnumMap() 
	{
		return getEnumMap(IsDeductEnum.class);
	}
	
	public static List getEnumList() 
	{
		return getEnumList(IsDeductEnum.class);
	}
	
	public static Iterator iterator() 
	{
		return iterator(IsDeductEnum.class);
	}
}
