/*
 * Lists three account-type constants, CUSTOMER, SUPPLIER and COMPANY, as string-coded StringEnum
 * values, and routes lookups through the inherited helpers with this class as the key.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CurrentAccountType extends StringEnum
{
	/**
	 * Codes start at "1" and run to "3"; unlike the two-value enums here, no constant uses "0".
	 */
	public static final String CUSTOMER_VALUE = "1";
	public static final String SUPPLIER_VALUE = "2";
	public static final String COMPANY_VALUE = "3";
	
	public static final CurrentAccountType CUSTOMER = new CurrentAccountType("CUSTOMER", CUSTOMER_VALUE);
	public static final CurrentAccountType SUPPLIER = new CurrentAccountType("SUPPLIER", SUPPLIER_VALUE);
	public static final CurrentAccountType COMPANY = new CurrentAccountType("COMPANY",COMPANY_VALUE);
	
	/**
	 * Private, so these three constants are the complete set.
	 */
	private CurrentAccountType(String name, String currentAccountType) 
	{
		super(name, currentAccountType);
	}

	public static CurrentAccountType getEnum(String currentAccountType)
	{
		return (CurrentAccountType) getEnum(CurrentAccountType.class, currentAccountType);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CurrentAccountType.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CurrentAccountType.class);
	}

	public static Iterator iterator()
	{
		return iterator(CurrentAccountType.class);
	}
}
