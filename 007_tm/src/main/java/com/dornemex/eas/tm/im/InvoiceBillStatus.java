/*
 * String-keyed enumeration of invoice bill states, with values "1" to "4" and "99" for DELETED.
 * Each constant has a *_VALUE string twin with the same value. The static helpers pass this class
 * to StringEnum, so lookups and listings cover only these five constants.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceBillStatus extends StringEnum {
	public static final String TEMPSTROE_VALUE = "1";
	public static final String SUBMITED_VALUE = "2";
	public static final String AUDITED_VALUE = "3";
	public static final String MAKED_VALUE = "4";
	public static final String DELETED_VALUE = "99";
	public static final InvoiceBillStatus TEMPSTROE = new InvoiceBillStatus(
			"TEMPSTROE", "1");
	public static final InvoiceBillStatus SUBMITED = new InvoiceBillStatus(
			"SUBMITED", "2");
	public static final InvoiceBillStatus AUDITED = new InvoiceBillStatus(
			"AUDITED", "3");
	public static final InvoiceBillStatus MAKED = new InvoiceBillStatus(
			"MAKED", "4");
	public static final InvoiceBillStatus DELETED = new InvoiceBillStatus(
			"DELETED", "99");

	private InvoiceBillStatus(String name, String invoiceBillStatus) {
		super(name, invoiceBillStatus);
	}

	/**
	 * Resolves a state by its value string: "99" gives DELETED and "2" gives SUBMITED.
	 */
	public static InvoiceBillStatus getEnum(String invoiceBillStatus) {
		return (InvoiceBillStatus) getEnum(InvoiceBillStatus.class,
				invoiceBillStatus);
	}

	public static Map getEnumMap() {
		return getEnumMap(InvoiceBillStatus.class);
	}

	public static List getEnumList() {
		return getEnumList(InvoiceBillStatus.class);
	}

	public static Iterator iterator() {
		return iterator(InvoiceBillStatus.class);
	}
}
