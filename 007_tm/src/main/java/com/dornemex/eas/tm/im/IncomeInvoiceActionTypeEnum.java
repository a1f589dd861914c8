/*
 * String-valued enum of four action types on top of StringEnum: same, reverse, check and rscheck.
 * Its static helpers delegate lookup and listing to the base class for this class only, and the
 * private constructor keeps the set at these four.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeInvoiceActionTypeEnum extends StringEnum {

	public static final String SAME_VALUE = "same";
	public static final String REVERSE_VALUE = "reverse";
	public static final String CHECK_VALUE = "check";
	
	/**
	 * RSCHECK follows the same pattern: getEnum("rscheck") finds it only because both the value
	 * constant and the instance exist.
	 */
	public static final String RSCHECK_VALUE = "rscheck";
	
	public static final IncomeInvoiceActionTypeEnum SAME = new IncomeInvoiceActionTypeEnum("SAME", SAME_VALUE);
	public static final IncomeInvoiceActionTypeEnum REVERSE = new IncomeInvoiceActionTypeEnum("REVERSE", REVERSE_VALUE);
	public static final IncomeInvoiceActionTypeEnum CHECK = new IncomeInvoiceActionTypeEnum("CHECK", CHECK_VALUE);
	public static final IncomeInvoiceActionTypeEnum RSCHECK = new IncomeInvoiceActionTypeEnum("RSCHECK", RSCHECK_VALUE);
	private IncomeInvoiceActionTypeEnum(String name, String value) {
		super(name, value);
	}

	public static IncomeInvoiceActionTypeEnum getEnum(String value) {
		return (IncomeInvoiceActionTypeEnum) getEnum(IncomeInvoiceActionTypeEnum.class, value);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(IncomeInvoiceActionTypeEnum.class);
	}
	
	public static List getEnumList() {
		return getEnumList(IncomeInvoiceActionTypeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(IncomeInvoiceActionTypeEnum.class);
	}
	
}
