/*
 * Int-backed status of an invoice request, with four constants valued 0 to 3 in declaration order.
 * Lookup by name or int, and the map, list and iterator views, all delegate to IntEnum's static
 * helpers with this class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceReqStatusEnum extends IntEnum {

	/**
	 * These ints are the values the int overload of getEnum is given; each constant below pairs
	 * one of them with its name string.
	 */
	static final public int TEMPSTROE_VALUE = 0;
	static final public int SUBMITED_VALUE = 1;
	static final public int AUDITED_VALUE = 2;
	static final public int DELETED_VALUE = 3;
	static final public MakeInvoiceReqStatusEnum TEMPSTROE = new MakeInvoiceReqStatusEnum(
			"TEMPSTROE", TEMPSTROE_VALUE);
	static final public MakeInvoiceReqStatusEnum SUBMITED = new MakeInvoiceReqStatusEnum(
			"SUBMITED", SUBMITED_VALUE);
	static final public MakeInvoiceReqStatusEnum AUDITED = new MakeInvoiceReqStatusEnum(
			"AUDITED", AUDITED_VALUE);
	static final public MakeInvoiceReqStatusEnum DELETED = new MakeInvoiceReqStatusEnum(
			"DELETED", DELETED_VALUE);

	/**
	 * The constructor is private, so the four constants are the only instances.
	 */
	private MakeInvoiceReqStatusEnum(String name, int value) {
		super(name, value);
	}

	/**
	 * The parameter is the lookup key passed to IntEnum; the class-like name does not change what
	 * it holds.
	 */
	public static MakeInvoiceReqStatusEnum getEnum(String makeInvoiceReqStatusEnum) {
		return (MakeInvoiceReqStatusEnum) getEnum(MakeInvoiceReqStatusEnum.class,
				makeInvoiceReqStatusEnum);
	}

	public static MakeInvoiceReqStatusEnum getEnum(int makeInvoiceReqStatusEnum) {
		return (MakeInvoiceReqStatusEnum) getEnum(MakeInvoiceReqStatusEnum.class,
				makeInvoiceReqStatusEnum);
	}

	public static Map getEnumMap() {
		return getEnumMap(MakeInvoiceReqStatusEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(MakeInvoiceReqStatusEnum.class);
	}

	public static Iterator iterator() {
		return iterator(MakeInvoiceReqStatusEnum.class);
	}
}
