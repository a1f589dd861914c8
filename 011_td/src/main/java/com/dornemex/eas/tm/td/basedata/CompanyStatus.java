/*
 * A StringEnum of three instances, DEFAULT "-1", NOMAL_OPERATION "0" and WRITTEN_OFF "1", whose
 * static accessors query the StringEnum base class by this class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompanyStatus extends StringEnum
{
	/**
	 * DEFAULT uses "-1", which keeps it apart from the "0" and "1" held by the other two
	 * instances.
	 */
	public static final String DEFAULT_VALUE = "-1";
	public static final String NOMAL_OPERATION_VALUE = "0";
	public static final String WRITTEN_OFF_VALUE = "1";
	public static final CompanyStatus DEFAULT = new CompanyStatus("DEFAULT", "-1");
	public static final CompanyStatus NOMAL_OPERATION = new CompanyStatus("NOMAL_OPERATION", "0");
	public static final CompanyStatus WRITTEN_OFF = new CompanyStatus("WRITTEN_OFF", "1");
	private CompanyStatus(String name, String companyStatus)
	{
		super(name, companyStatus);
	}

	public static CompanyStatus getEnum(String companyStatus)
	{
		return (CompanyStatus)getEnum(CompanyStatus.class, companyStatus);
	}

	public static Map getEnumMap()
	{
		return getEnumMap(CompanyStatus.class);
	}

	public static List getEnumList()
	{
		return getEnumList(CompanyStatus.class);
	}

	public static Iterator iterator()
	{
		return iterator(CompanyStatus.class);
	}
}
