/*
 * A two-member string enumeration whose constants store the values "P1" and "P2". The lookups are
 * backed by StringEnum and keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProducerApply extends StringEnum
{
    public static final String PROD_REASON1_VALUE = "P1";
    public static final String PROD_REASON2_VALUE = "P2";
	public static final ProducerApply PROD_REASON1 = new ProducerApply("PROD_REASON1", PROD_REASON1_VALUE);
	public static final ProducerApply PROD_REASON2 = new ProducerApply("PROD_REASON2", PROD_REASON2_VALUE);
	/**
	 * The constructor is private, so PROD_REASON1 and PROD_REASON2 are the only instances.
	 */
	private ProducerApply(String name, String value) {
		super(name, value);
	}

	/**
	 * Resolves by stored value, so getEnum("P2") yields PROD_REASON2.
	 */
	public static ProducerApply getEnum(String value) {
		return (ProducerApply)getEnum(ProducerApply.class, value);
	}

	public static Map getEnumMap() {
		return getEnumMap(ProducerApply.class);
	}

	public static List getEnumList() {
		return getEnumList(ProducerApply.class);
	}

	public static Iterator iterator() {
		return iterator(ProducerApply.class);
	}
}
