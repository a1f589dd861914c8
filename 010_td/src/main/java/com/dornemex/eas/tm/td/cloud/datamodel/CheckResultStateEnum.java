/*
 * Defines five int-valued check result states as fixed instances. Callers can turn a stored int or
 * a name back into one of them, or list all of them, through the IntEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 稽查结果状态枚举
 */
public class CheckResultStateEnum extends IntEnum
{
	private CheckResultStateEnum(String name, int value)
	{
		super(name, value);
	}

	/**
	 * Values run from 1 to 5 and none is 0, so an int left at its default of 0 names none of these
	 * states.
	 */
	public final static int PASS_VALUE =1;
	public final static int FAIL_VALUE =2;
	public final static int MANUAL_PASS_VALUE =3;
	public final static int ANALYZED_VALUE =4;
	public final static int EXCEPTION_VALUE =5;
	
	/**
	 * Each name string spells its field name, for example "MANUAL_PASS" with value 3.
	 * getEnum(String) takes such a name and getEnum(int) takes the number.
	 */
	public final static CheckResultStateEnum PASS=new CheckResultStateEnum("PASS", PASS_VALUE);
	public final static CheckResultStateEnum FAIL=new CheckResultStateEnum("FAIL", FAIL_VALUE);
	public final static CheckResultStateEnum MANUAL_PASS=new CheckResultStateEnum("MANUAL_PASS", MANUAL_PASS_VALUE);
	public final static CheckResultStateEnum ANALYZED=new CheckResultStateEnum("ANALYZED", ANALYZED_VALUE);
	public final static CheckResultStateEnum EXCEPTION=new CheckResultStateEnum("EXCEPTION", EXCEPTION_VALUE);

	public static CheckResultStateEnum getEnum(String name)
	{
		return (CheckResultStateEnum)getEnum(CheckResultStateEnum.class, name);
	}
	/**
	 * Casts the base result to this class; the int must be one of the five values above to
	 * correspond to a state.
	 */
	public static CheckResultStateEnum getEnum(int value)
	{
		return (CheckResultStateEnum)getEnum(CheckResultStateEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(CheckResultStateEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(CheckResultStateEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(CheckResultStateEnum.class);
	}
}
