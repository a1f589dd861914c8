/*
 * Lists seven invoice-type codes, each as a raw String constant and as a typed StringEnum instance
 * built from it. The codes are neither contiguous nor in numeric order ("0", "2", "41", "51",
 * "61", "26", "27"), so code handling them must compare exact strings, not ranges. The static
 * helpers wrap the inherited StringEnum lookups, passing this class as the key.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *税档编码
 */
public class OutputInvoiceType extends StringEnum {
	/**
	 * 专票
	 */
	public final static String OUTPUT_SPECIAL_VALUE = "0";
	/**
	 * 普票
	 */
	public final static String OUTPUT_COMMON_VALUE = "2";
	/**
	 * 卷票
	 */
	public final static String OUTPUT_COIL_VALUE = "41";
	/**
	 * 电票_增值税普通发票
	 */
	public final static String OUPPUT_ELECTRONIC_VALUE = "51";
	/**
	 * 电票_增值税专用发票
	 */
	public final static String OUTPUT_ELECTRONICSPECIAL_VALUE = "61";
	/**
	 * 电票_数电纸质机打蓝字增值税普通发票
	 */
	public final static String OUPPUT_DIG_ELECTRONIC_VALUE = "26";
	/**
	 * 电票_数电纸质机打蓝字发票(增值税专用发票)
	 */
	public final static String OUTPUT_DIG_ELECTRONICSPECIAL_VALUE = "27";
	
	/**
	 * 专票
	 */
	public static final OutputInvoiceType OUTPUT_SPECIAL = new OutputInvoiceType("OUTPUT_SPECIAL", OUTPUT_SPECIAL_VALUE);
	/**
	 * 普票
	 */
	public static final OutputInvoiceType OUTPUT_COMMON = new OutputInvoiceType("OUTPUT_COMMON", OUTPUT_COMMON_VALUE);
	/**
	 * 卷票
	 */
	public static final OutputInvoiceType OUTPUT_COIL = new OutputInvoiceType("OUTPUT_COIL", OUTPUT_COIL_VALUE);
	/**
	 * 电票_增值税普通发票
	 */
	public static final OutputInvoiceType OUPPUT_ELECTRONIC = new OutputInvoiceType("OUPPUT_ELECTRONIC", OUPPUT_ELECTRONIC_VALUE);
	/**
	 * 电票_增值税专用发票
	 */
	public static final OutputInvoiceType OUTPUT_ELECTRONICSPECIAL = new OutputInvoiceType("OUTPUT_ELECTRONICSPECIAL", OUTPUT_ELECTRONICSPECIAL_VALUE);
	/**
	 * 电票_数电纸质机打蓝字增值税普通发票
	 */
	public static final OutputInvoiceType OUPPUT_DIG_ELECTRONIC = new OutputInvoiceType("OUPPUT_DIG_ELECTRONIC", OUPPUT_DIG_ELECTRONIC_VALUE);
	/**
	 * 电票_数电纸质机打蓝字发票(增值税专用发票)
	 */
	public static final OutputInvoiceType OUTPUT_DIG_ELECTRONICSPECIAL = new OutputInvoiceType("OUTPUT_DIG_ELECTRONICSPECIAL", OUTPUT_DIG_ELECTRONICSPECIAL_VALUE);

	/**
	 * Private, so these seven constants are the only instances; each name argument repeats its
	 * field name, including the OUPPUT spelling of two of them, so any use by name must spell it
	 * the same way.
	 */
	private OutputInvoiceType(String name, String outputInvoiceType)
	{
		super(name, outputInvoiceType);
	}

	/**
	 * Casts the inherited lookup by code string; a code with no match is handled however
	 * StringEnum handles it.
	 */
	public static OutputInvoiceType getEnum(String outputInvoiceType)
	{
		return (OutputInvoiceType)getEnum(OutputInvoiceType.class, outputInvoiceType);
	}

	/**
	 * getEnumMap, getEnumList and iterator all delegate to StringEnum with this class, so their
	 * contents and order come from the base class.
	 */
	public static Map getEnumMap()
	{
		return getEnumMap(OutputInvoiceType.class);
	}

	public static List getEnumList()
	{
		return getEnumList(OutputInvoiceType.class);
	}

	public static Iterator iterator()
	{
		return iterator(OutputInvoiceType.class);
	}
}
