/*
 * String-valued enumeration of transfer destination systems, built on StringEnum. Three fixed
 * instances each pair a name with a code, and the static helpers delegate to StringEnum's
 * class-keyed lookups.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransDestSystemEnum extends StringEnum
{
	/**
	 * Raw codes equal the values given to the instances below, so the two must be kept in step.
	 */
	public static final String PWY_VALUE = "1";
	public static final String KD_VALUE = "2";
	public static final String IFPY_VALUE = "3";
	public static final TransDestSystemEnum pwy = new TransDestSystemEnum("pwy","1");
	public static final TransDestSystemEnum kd = new TransDestSystemEnum("kd","2");
	public static final TransDestSystemEnum ifpy = new TransDestSystemEnum("ifpy","3");
	
	private TransDestSystemEnum(String name, String transDestSystemEnum)
	{
		super(name, transDestSystemEnum);
	}
	/**
	 * Passes name to StringEnum's lookup for this class and casts the result to
	 * TransDestSystemEnum.
	 */
	public static TransDestSystemEnum getEnum(String name)
	{
		return (TransDestSystemEnum) getEnum(TransDestSystemEnum.class,name);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(TransDestSystemEnum.class);
	}
	
	public static List getEnumList()
	{
		return getEnumList(TransDestSystemEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(TransDestSystemEnum.class);
	}
}
