/*
 * Holds the nine states of a fully electronic invoice, with value strings "0" to "8": normal, out
 * of control, voided, red-reversed, abnormal, not normal, and the pending, partial and full
 * red-reversal stages. These values match those of TMInvoiceStatus one for one, but the two are
 * separate classes with their own instances. A status should therefore move between them through
 * the shared value string, such as "8". Lookup and enumeration go through the inherited helpers,
 * each of which is handed this class.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 全电发票状态
 */
public class TMFullElecInvoiceStatus extends StringEnum {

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
	public final static String NONORAML_VALUE = "5";
	
	/**
	 * 待确认红冲 - 值：6
	 */
	public final static String RED_CONFIRM_VALUE = "6";
	
	/**
	 * 部分红冲 - 值：7
	 */
	public final static String PART_RED_VALUE = "7";
	
	/**
	 * 全额红冲 - 值：8
	 */
	public final static String FULL_RED_VALUE = "8";
	
	/**
	 * 正常 - 值：0
	 */
	public final static TMFullElecInvoiceStatus NORMAL = new TMFullElecInvoiceStatus("NORMAL", NORMAL_VALUE);
	
	/**
	 * 失控 - 值：1
	 */
	public final static TMFullElecInvoiceStatus OUT_OF_CONTROL = new TMFullElecInvoiceStatus("OUT_OF_CONTROL", OUT_OF_CONTROL_VALUE);
	
	/**
	 * 作废 - 值：2
	 */
	public final static TMFullElecInvoiceStatus CANCEL = new TMFullElecInvoiceStatus("CANCEL", CANCEL_VALUE);
	
	/**
	 * 红冲 - 值：3
	 */
	public final static TMFullElecInvoiceStatus RED = new TMFullElecInvoiceStatus("RED", RED_VALUE);
	
	/**
	 * 异常 - 值：4
	 */
	public final static TMFullElecInvoiceStatus ABNORMAL = new TMFullElecInvoiceStatus("ABNORMAL", ABNORMAL_VALUE);
	
	/**
	 * 不正常 - 值：5
	 */
	public final static TMFullElecInvoiceStatus NONORAML = new TMFullElecInvoiceStatus("NONORAML", NONORAML_VALUE);

	/**
	 * 待确认红冲 - 值：6
	 */
	public final static TMFullElecInvoiceStatus RED_CONFIRM = new TMFullElecInvoiceStatus("RED_CONFIRM", RED_CONFIRM_VALUE);
	
	/**
	 * 部分红冲 - 值：7
	 */
	public final static TMFullElecInvoiceStatus PART_RED = new TMFullElecInvoiceStatus("PART_RED", PART_RED_VALUE);
	
	/**
	 * 全额红冲 - 值：8
	 */
	public final static TMFullElecInvoiceStatus FULL_RED = new TMFullElecInvoiceStatus("FULL_RED", FULL_RED_VALUE);
	
	/**
	 * Private, so the nine static instances are the only ones. The name passed up is spelled
	 * exactly as its field, NONORAML included.
	 */
	private TMFullElecInvoiceStatus(String name, String value) {
		super(name, value);
	}

	/**
	 * Looks up by value string: getEnum("6") is the call for RED_CONFIRM. A value outside "0" to
	 * "8" has no constant here.
	 */
	public static TMFullElecInvoiceStatus getEnum(String value) {
		return (TMFullElecInvoiceStatus)getEnum(TMFullElecInvoiceStatus.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(TMFullElecInvoiceStatus.class);
	}
	
	public static List getEnumList() {
		return getEnumList(TMFullElecInvoiceStatus.class);
	}
	
	public static Iterator iterator() {
		return iterator(TMFullElecInvoiceStatus.class);
	}
	
}
