/*
 * Defines three int-valued check result types, numbered 1 to 3, as fixed instances. Static lookup
 * and listing helpers delegate to the IntEnum base keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 稽查结果类型枚举
 */
public class CheckResultTypeEnum extends IntEnum
{
	private CheckResultTypeEnum(String name, int value)
	{
		super(name, value);
	}

	/**
	 * No member has the value 0 or any value above 3, so such ints correspond to no type here.
	 */
	public final static int UNCONFIRM_VALUE =1;
	public final static int SHOWERROR_VALUE =2;
	public final static int HASPOSTIL_VALUE =3;
	
	public final static CheckResultTypeEnum UNCONFIRM=new CheckResultTypeEnum("UNCONFIRM", UNCONFIRM_VALUE);
	public final static CheckResultTypeEnum SHOWERROR=new CheckResultTypeEnum("SHOWERROR", SHOWERROR_VALUE);
	public final static CheckResultTypeEnum HASPOSTIL=new CheckResultTypeEnum("HASPOSTIL", HASPOSTIL_VALUE);

	public static CheckResultTypeEnum getEnum(String name)
	{
		return (CheckResultTypeEnum)getEnum(CheckResultTypeEnum.class, name);
	}
	/**
	 * Resolves a stored int, for example 2 for SHOWERROR, through the base lookup and casts the
	 * result to this class.
	 */
	public static CheckResultTypeEnum getEnum(int value)
	{
		return (CheckResultTypeEnum)getEnum(CheckResultTypeEnum.class, value);
	}
	public static Map getEnumMap()
	{
		return getEnumMap(CheckResultTypeEnum.class);
	}
	public static List getEnumList()
	{
		return getEnumList(CheckResultTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(CheckResultTypeEnum.class);
	}
}
