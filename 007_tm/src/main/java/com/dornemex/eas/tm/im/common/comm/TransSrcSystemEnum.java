/*
 * Two-member StringEnum of source systems with codes "1" and "2", whose static helpers delegate to
 * StringEnum for this class.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransSrcSystemEnum extends StringEnum
{
	/**
	 * Codes repeated as strings; they must match the instance codes below.
	 */
	public static final String EASWEB_VALUE = "1";
	public static final String EASGUI_VALUE = "2";
	public static final TransSrcSystemEnum easweb = new TransSrcSystemEnum("easweb","1");
	public static final TransSrcSystemEnum easgui = new TransSrcSystemEnum("easgui","2");
	
	private TransSrcSystemEnum(String name, String transSrcSystemEnum)
	{
		super(name, transSrcSystemEnum);
	}
	/**
	 * Casts StringEnum's lookup for this class to the concrete type.
	 */
	public static TransSrcSystemEnum getEnum(String name)
	{
		return (TransSrcSystemEnum) getEnum(TransSrcSystemEnum.class,name);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(TransSrcSystemEnum.class);
	}
	
	public static List getEnumList()
	{
		return getEnumList(TransSrcSystemEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(TransSrcSystemEnum.class);
	}
}
