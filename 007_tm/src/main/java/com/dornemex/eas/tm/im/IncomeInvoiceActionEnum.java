/*
 * Fixed set of twelve string-valued invoice actions built on StringEnum. Each constant pairs an
 * upper-case name with a camel-case value string. The static helpers ask the base class for
 * lookup, a map, a list or an iterator, limited to this class by the class literal they pass. The
 * private constructor means the only instances are the twelve declared below.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeInvoiceActionEnum extends StringEnum {
	
	/**
	 * These plain String constants let callers compare or switch on a stored value without
	 * touching the enum instances. Each instance below takes its value from the matching constant,
	 * so editing a constant here changes both.
	 */
	public static final String ACCEPTINVOICE_VALUE = "acceptInvoice";
	public static final String RECEIVEINVOICE_VALUE = "receiveInvoice";
	public static final String RETRUNINVOICE_VALUE = "returnInvoice";
	public static final String DELINVOICE_VALUE = "delInvoice";
	public static final String EXCHANGEINVOICE_VALUE = "exchangeInvoice";
	public static final String CERTIFICATEINVOICE_VALUE = "certificateInvoice";
	public static final String SETTAXPERIOD_VALUE = "setTaxPeriod";
	public static final String EXPORTINVOICE_VALUE = "exportInvoice";
	public static final String VOUCHERINVOICE_VALUE = "voucherInvoice";
	public static final String ACCEPTCHECKINVOICE_VALUE = "acceptCheckInvoice";
	public static final String RECEIVECHECKINVOICE_VALUE = "receiveCheckInvoice";
	public static final String APDOWNLOAD_VALUE = "apDownload";
	
	
	public static final IncomeInvoiceActionEnum ACCEPTINVOICE = new IncomeInvoiceActionEnum("ACCEPTINVOICE", ACCEPTINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum RECEIVEINVOICE = new IncomeInvoiceActionEnum("RECEIVEINVOICE", RECEIVEINVOICE_VALUE);
	/**
	 * The constant's name is RETRUNINVOICE while its value is returnInvoice, and lookups by value
	 * must use the value string.
	 */
	public static final IncomeInvoiceActionEnum RETRUNINVOICE = new IncomeInvoiceActionEnum("RETRUNINVOICE", RETRUNINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum DELINVOICE = new IncomeInvoiceActionEnum("DELINVOICE", DELINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum EXCHANGEINVOICE = new IncomeInvoiceActionEnum("EXCHANGEINVOICE", EXCHANGEINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum CERTIFICATEINVOICE = new IncomeInvoiceActionEnum("CERTIFICATEINVOICE", CERTIFICATEINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum SETTAXPERIOD = new IncomeInvoiceActionEnum("SETTAXPERIOD", SETTAXPERIOD_VALUE);
	public static final IncomeInvoiceActionEnum EXPORTINVOICE = new IncomeInvoiceActionEnum("EXPORTINVOICE", EXPORTINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum VOUCHERINVOICE = new IncomeInvoiceActionEnum("VOUCHERINVOICE", VOUCHERINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum ACCEPTCHECKINVOICE = new IncomeInvoiceActionEnum("ACCEPTCHECKINVOICE", ACCEPTCHECKINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum RECEIVECHECKINVOICE = new IncomeInvoiceActionEnum("RECEIVECHECKINVOICE", RECEIVECHECKINVOICE_VALUE);
	public static final IncomeInvoiceActionEnum APDOWNLOAD = new IncomeInvoiceActionEnum("APDOWNLOAD", APDOWNLOAD_VALUE);
	
	/**
	 * Private, so the instances are exactly the static fields above, created in declaration order
	 * when the class initialises.
	 */
	private IncomeInvoiceActionEnum(String name, String value) {
		super(name, value);
	}

	/**
	 * Looks up by value string, not by constant name; for example, "apDownload" corresponds to
	 * APDOWNLOAD. What an unmatched string yields depends on StringEnum's lookup, and the cast
	 * assumes the base returns an instance of this class.
	 */
	public static IncomeInvoiceActionEnum getEnum(String value) {
		return (IncomeInvoiceActionEnum) getEnum(IncomeInvoiceActionEnum.class, value);
	}
	
	/**
	 * The map, the list and the iterator cover only this class's instances, because each passes
	 * this class literal to the base.
	 */
	public static Map getEnumMap(){
		return getEnumMap(IncomeInvoiceActionEnum.class);
	}

	public static List getEnumList(){
		return getEnumList(IncomeInvoiceActionEnum.class);
	}
	
	public static Iterator iterator() {
		return iterator(IncomeInvoiceActionEnum.class);
	}

}
