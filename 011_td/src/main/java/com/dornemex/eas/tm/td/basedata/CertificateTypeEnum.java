/*
 * A closed set of two StringEnum instances, IDCARD holding "IDCard" and PASSPORT holding
 * "Passport". The private constructor stops any more being made, and the static methods reach the
 * StringEnum helpers keyed by this class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CertificateTypeEnum extends StringEnum
{
	/**
	 * Kept equal to the strings passed to the instances, so code can compare a raw stored value
	 * without a lookup.
	 */
	public static final String IDCARD_VALUE = "IDCard";
	public static final String PASSPORT_VALUE = "Passport";
	public static final CertificateTypeEnum IDCARD = new CertificateTypeEnum("IDCARD", "IDCard");
	public static final CertificateTypeEnum PASSPORT = new CertificateTypeEnum("PASSPORT", "Passport");
	private CertificateTypeEnum(String name, String certificateTypeEnum)
	{
		super(name, certificateTypeEnum);
	}

	public static CertificateTypeEnum getEnum(String certificateTypeEnum)
	{
		return (CertificateTypeEnum)getEnum(CertificateTypeEnum.class, certificateTypeEnum);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CertificateTypeEnum.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CertificateTypeEnum.class);
	}

	public static Iterator iterator()
	{
		return iterator(CertificateTypeEnum.class);
	}
}
