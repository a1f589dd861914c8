/*
 * A fixed set of three operation types, stored as the strings "0", "1" and "2". The static lookups
 * delegate to StringEnum, keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OPTypeEnum extends StringEnum
{
    public static final String MAKEINVOICE_VALUE = "0";
    public static final String RECINVOICE_VALUE = "1";
    public static final String TAXDRAFT_VALUE = "2";
	/**
	 * Each constant pairs its name with one of the value strings above.
	 */
	public static final OPTypeEnum MakeInvoice = new OPTypeEnum("MakeInvoice", MAKEINVOICE_VALUE);
	public static final OPTypeEnum RecInvoice = new OPTypeEnum("RecInvoice", RECINVOICE_VALUE);
	public static final OPTypeEnum TaxDraft = new OPTypeEnum("TaxDraft", TAXDRAFT_VALUE);
	/**
	 * The constructor is private, so these three constants are the only instances.
	 */
	private OPTypeEnum(String name, String value) {
		super(name, value);
	}

	/**
	 * Looks up the constant by its stored value, so getEnum("2") yields TaxDraft.
	 */
	public static OPTypeEnum getEnum(String value) {
		return (OPTypeEnum)getEnum(OPTypeEnum.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(OPTypeEnum.class);
	}

	public static List getEnumList() {
		return getEnumList(OPTypeEnum.class);
	}

	public static Iterator iterator() {
		return iterator(OPTypeEnum.class);
	}
}
