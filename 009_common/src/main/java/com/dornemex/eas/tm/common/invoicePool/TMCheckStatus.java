/*
 * Defines a closed set of check statuses: passed "1", not passed "2" and not yet checked "3".
 * Lookup by value and enumeration both work by handing this class to the inherited helpers of the
 * same name.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 校验状态
 */
public class TMCheckStatus extends StringEnum {

	/**
	 * 通过 - 值：1
	 */
	public final static String PASS_VALUE = "1";
	
	/**
	 * 不通过 - 值：2
	 */
	public final static String NOT_PASS_VALUE = "2";
	
	/**
	 * 未校验 - 值：3
	 */
	public final static String UNVERIFIED_VALUE = "3";
	
	/**
	 * 通过 - 值：1
	 */
	public final static TMCheckStatus PASS = new TMCheckStatus("PASS", PASS_VALUE);
	
	/**
	 * 不通过 - 值：2
	 */
	public final static TMCheckStatus NOT_PASS = new TMCheckStatus("NOT_PASS", NOT_PASS_VALUE);
	
	/**
	 * 未校验 - 值：3
	 */
	public final static TMCheckStatus UNVERIFIED = new TMCheckStatus("UNVERIFIED", UNVERIFIED_VALUE);
	
	/**
	 * Private, so the three static instances are the only ones. A new status needs both a value
	 * string and an instance added here.
	 */
	private TMCheckStatus(String name, String value) {
		super(name, value);
	}

	/**
	 * Takes the value string, not the constant name: getEnum("2") is the call for NOT_PASS.
	 */
	public static TMCheckStatus getEnum(String value) {
		return (TMCheckStatus)getEnum(TMCheckStatus.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMCheckStatus.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMCheckStatus.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMCheckStatus.class);
	}
	
}
