/*
 * Marks how a zero tax rate is qualified, as one of four instances with value strings "0" to "3".
 * Lookup and enumeration are forwarded to the inherited helpers together with this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 零税率标识
 */
public class TMZeroTaxRateFlag extends StringEnum {

	/**
	 * 空 - 值：0
	 */
	public final static String NULL_VALUE = "0";
	
	/**
	 * 免税 - 值：1
	 */
	public final static String DUTYFREE_VALUE = "1";
	
	/**
	 * 不征税 - 值：2
	 */
	public final static String NOTAXATION_VALUE = "2";
	
	/**
	 * 普通零税率 - 值：3
	 */
	public final static String NORMALZERO_VALUE = "3";
	
	/**
	 * 空 - 值：0
	 */
	public final static TMZeroTaxRateFlag NULL = new TMZeroTaxRateFlag("NULL", NULL_VALUE);
	
	/**
	 * 免税 - 值：1
	 */
	public final static TMZeroTaxRateFlag DUTYFREE = new TMZeroTaxRateFlag("DUTYFREE", DUTYFREE_VALUE);
	
	/**
	 * 不征税 - 值：2
	 */
	public final static TMZeroTaxRateFlag NOTAXATION = new TMZeroTaxRateFlag("NOTAXATION", NOTAXATION_VALUE);
	
	/**
	 * 普通零税率 - 值：3
	 */
	public final static TMZeroTaxRateFlag NORMALZERO = new TMZeroTaxRateFlag("NORMALZERO", NORMALZERO_VALUE);
	
	/**
	 * Private, so the four instances above form the whole set.
	 */
	private TMZeroTaxRateFlag(String name, String value) {
		super(name, value);
	}

	/**
	 * NULL is a real instance with value "0", not Java null. getEnum("0") is the lookup for it, so
	 * a caller that tests the result against null will not detect this empty flag that way.
	 */
	public static TMZeroTaxRateFlag getEnum(String value) {
		return (TMZeroTaxRateFlag)getEnum(TMZeroTaxRateFlag.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMZeroTaxRateFlag.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMZeroTaxRateFlag.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMZeroTaxRateFlag.class);
	}
	
}
