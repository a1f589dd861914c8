/*
 * Defines a fixed set of string-valued constants built on StringEnum, with lookup by value and
 * access to all members as a map, a list or an iterator. Because the constructor is private, the
 * three constants declared here are the only instances, and each static helper passes
 * LegalQualificationType.class to the matching StringEnum method.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LegalQualificationType extends StringEnum{
    
    public static final String DEFAULT_VALUE = "-1";
	
	public static final String INDEPENDENT_VALUE = "0";
	
	public static final String BRANCH_VALUE = "1";

        public static final LegalQualificationType DEFAULT = new LegalQualificationType("DEFAULT", DEFAULT_VALUE);
	public static final LegalQualificationType INDEPENDENT = new LegalQualificationType("INDEPENDENT", INDEPENDENT_VALUE);
	public static final LegalQualificationType BRANCH = new LegalQualificationType("BRANCH", BRANCH_VALUE);
	
	
	/**
	 * Private, so no code outside this class can add members beyond DEFAULT, INDEPENDENT and
	 * BRANCH.
	 */
	private LegalQualificationType(String name, String legalQualificationType) {
		super(name, legalQualificationType);
	}
	
	/**
	 * Passes the class and the given value string, such as "1" for BRANCH, to the StringEnum
	 * lookup and casts the result to LegalQualificationType.
	 */
	public static LegalQualificationType getEnum(String legalQualificationType) {
		return (LegalQualificationType) getEnum(LegalQualificationType.class,
				legalQualificationType);
	}

	public static Map getEnumMap() {
		return getEnumMap(LegalQualificationType.class);
	}

	public static List getEnumList() {
		return getEnumList(LegalQualificationType.class);
	}

	public static Iterator iterator() {
		return iterator(LegalQualificationType.class);
	}
}
