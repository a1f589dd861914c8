/*
 * Fixes the row type of an invoice line to one of three instances: normal row "0", discount row
 * "1" or discounted row "2". Lookup, map, list and iterator access work by handing this class to
 * the inherited helpers of the same name.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 折扣行类型
 */
public class TMDiscountType extends StringEnum {

	/**
	 * 正常行 - 值：0
	 */
	public final static String NORMALROW_VALUE = "0";
	
	/**
	 * 折扣行 - 值：1
	 */
	public final static String DISCOUNTROW_VALUE = "1";
	
	/**
	 * 被折扣行 - 值：2
	 */
	public final static String DISCOUNTEDROW_VALUE = "2";
	
	/**
	 * 正常行 - 值：0
	 */
	public final static TMDiscountType NORMALROW = new TMDiscountType("NORMALROW", NORMALROW_VALUE);
	
	/**
	 * 折扣行 - 值：1
	 */
	public final static TMDiscountType DISCOUNTROW = new TMDiscountType("DISCOUNTROW", DISCOUNTROW_VALUE);
	
	/**
	 * 被折扣行 - 值：2
	 */
	public final static TMDiscountType DISCOUNTEDROW = new TMDiscountType("DISCOUNTEDROW", DISCOUNTEDROW_VALUE);
	
	/**
	 * Private, so no code can create a fourth row type. The name passed up is spelled the same as
	 * its field.
	 */
	private TMDiscountType(String name, String value) {
		super(name, value);
	}

	/**
	 * Takes the stored value string, not the constant name: getEnum("1") is the lookup for
	 * DISCOUNTROW, while "DISCOUNTROW" is not a value.
	 */
	public static TMDiscountType getEnum(String value) {
		return (TMDiscountType)getEnum(TMDiscountType.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMDiscountType.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMDiscountType.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMDiscountType.class);
	}
	
}
