/*
 * Lists the nine states of an invoice as instances with value strings "0" to "8", from normal
 * through out of control, voided and abnormal to the red-reversal stages. Lookup and enumeration
 * go through the inherited helpers, each handed this class. TMFullElecInvoiceStatus uses the same
 * value strings under partly different constant names, so a stored "7" is PARTLYRED here and
 * PART_RED there.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 发票状态
 */
public class TMInvoiceStatus extends StringEnum {

	/**
	 * 正常 - 值：0
	 */
	public final static String NORMAL_VALUE = "0";
	
	/**
	 * 失控 - 值：1
	 */
	public final static String OUT_OF_CONTROL_VALUE = "1";
	
	/**
	 * 作废 - 值：2
	 */
	public final static String CANCEL_VALUE = "2";
	
	/**
	 * 红冲 - 值：3
	 */
	public final static String RED_VALUE = "3";
	
	/**
	 * 异常 - 值：4
	 */
	public final static String ABNORMAL_VALUE = "4";
	
	/**
	 * 不正常 - 值：5
	 */
	public final static String UNNORMAL_VALUE = "5";
	
	/**
	 * 待确认红冲 - 值：6
	 */
	public final static String UNCONFIRMRED_VALUE = "6";
	
	/**
	 * 部分红冲 - 值：7
	 */
	public final static String PARTLYRED_VALUE = "7";
	
	/**
	 * 全额红冲 - 值：8
	 */
	public final static String FULLRED_VALUE = "8";
	
	/**
	 * 正常 - 值：0
	 */
	public final static TMInvoiceStatus NORMAL = new TMInvoiceStatus("NORMAL", NORMAL_VALUE);
	
	/**
	 * 失控 - 值：1
	 */
	public final static TMInvoiceStatus OUT_OF_CONTROL = new TMInvoiceStatus("OUT_OF_CONTROL", OUT_OF_CONTROL_VALUE);
	
	/**
	 * 作废 - 值：2
	 */
	public final static TMInvoiceStatus CANCEL = new TMInvoiceStatus("CANCEL", CANCEL_VALUE);
	
	/**
	 * 红冲 - 值：3
	 */
	public final static TMInvoiceStatus RED = new TMInvoiceStatus("RED", RED_VALUE);
	
	/**
	 * 异常 - 值：4
	 */
	public final static TMInvoiceStatus ABNORMAL = new TMInvoiceStatus("ABNORMAL", ABNORMAL_VALUE);
	
	/**
	 * 不正常 - 值：5
	 */
	public final static TMInvoiceStatus UNNORMAL = new TMInvoiceStatus("UNNORMAL", UNNORMAL_VALUE);

	/**
	 * 待确认红冲 - 值：6
	 */
	public final static TMInvoiceStatus UNCONFIRMRED = new TMInvoiceStatus("UNCONFIRMRED", UNCONFIRMRED_VALUE);
	
	/**
	 * 部分红冲 - 值：7
	 */
	public final static TMInvoiceStatus PARTLYRED = new TMInvoiceStatus("PARTLYRED", PARTLYRED_VALUE);
	
	/**
	 * 全额红冲 - 值：8
	 */
	public final static TMInvoiceStatus FULLRED = new TMInvoiceStatus("FULLRED", FULLRED_VALUE);
	
	/**
	 * Private, so only the nine instances declared above exist.
	 */
	private TMInvoiceStatus(String name, String value) {
		super(name, value);
	}

	/**
	 * Resolves a stored value string to its instance and casts the inherited result to this type;
	 * for example, "5" gives UNNORMAL.
	 */
	public static TMInvoiceStatus getEnum(String value) {
		return (TMInvoiceStatus)getEnum(TMInvoiceStatus.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMInvoiceStatus.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMInvoiceStatus.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMInvoiceStatus.class);
	}
	
}
