/*
 * Fixes three string-coded values, "-1", "0" and "1", as the instances of a StringEnum type, and
 * exposes lookups that pass this class to the shared StringEnum helpers.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MakeInvoiceAnalysicSrcBillEnum extends StringEnum {

	/**
	 * Private, so the three constants declared below are the only instances of this type.
	 */
	private MakeInvoiceAnalysicSrcBillEnum(String name, String value) {
		super(name, value);
	}

	/**
	 * The raw codes are compile-time constants, so they already hold their values when the
	 * instances below are built from them.
	 */
	public static final String NULL_VALUE = "-1";
	
	public static final String OTHERBILL_VALUE = "0";
	
	public static final String MAKEINVOICEREQ_VALUE = "1";
	
	public static final MakeInvoiceAnalysicSrcBillEnum NULL = new MakeInvoiceAnalysicSrcBillEnum("NULL",NULL_VALUE);
	
	public static final MakeInvoiceAnalysicSrcBillEnum OTHERBILL = new MakeInvoiceAnalysicSrcBillEnum("OTHERBILL",OTHERBILL_VALUE);
	
	public static final MakeInvoiceAnalysicSrcBillEnum MAKEINVOICEREQ = new MakeInvoiceAnalysicSrcBillEnum("MAKEINVOICEREQ",MAKEINVOICEREQ_VALUE);

	/**
	 * Maps a stored code back to its constant through the StringEnum lookup for this class, e.g.
	 * "1" gives MAKEINVOICEREQ.
	 */
	public static MakeInvoiceAnalysicSrcBillEnum getEnum(String value) {		
		return (MakeInvoiceAnalysicSrcBillEnum) getEnum(MakeInvoiceAnalysicSrcBillEnum.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(MakeInvoiceAnalysicSrcBillEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(MakeInvoiceAnalysicSrcBillEnum.class);
	}

	public static Iterator iterator() {
		return iterator(MakeInvoiceAnalysicSrcBillEnum.class);
	}
}
