/*
 * String-valued enumeration with two constants whose stored values are "0" and "1". Lookup and
 * listing go through the StringEnum base, keyed by this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceTypeTabEnum extends StringEnum
{
	/**
	 * The raw values are public so that code can compare stored strings without looking up an enum
	 * instance.
	 */
	public static final String INVOICE_SPECOM_VALUE = "0";
	
	public static final String INVOICE_FULL_SPECOM_VALUE = "1";
	
	public static final InvoiceTypeTabEnum INVOICE_SPECOM = new InvoiceTypeTabEnum("INVOICE_SPECOM", INVOICE_SPECOM_VALUE);
	
	public static final InvoiceTypeTabEnum INVOICE_FULL_SPECOM = new InvoiceTypeTabEnum("INVOICE_FULL_SPECOM", INVOICE_FULL_SPECOM_VALUE);
	
	
	/**
	 * The constructor is private, so the only instances are the two constants declared here.
	 */
	private InvoiceTypeTabEnum(String name, String invoiceTypeTabEnum)
	{
		super(name, invoiceTypeTabEnum);
	}
	
	public static InvoiceTypeTabEnum getEnum(String invoiceTypeTabEnum)
	{
		// For example, getEnum("1") returns INVOICE_FULL_SPECOM. A value that matches no constant
		// gets whatever the base lookup returns; this method adds no check.
		return (InvoiceTypeTabEnum)getEnum(InvoiceTypeTabEnum.class, invoiceTypeTabEnum);
	}
	
	public static Map getEnumMap() 
	{
		return getEnumMap(InvoiceTypeTabEnum.class);
	}
	
	public static List getEnumList() 
	{
		return getEnumList(InvoiceTypeTabEnum.class);
	}
	
	public static Iterator iterator() 
	{
		return iterator(InvoiceTypeTabEnum.class);
	}
}
