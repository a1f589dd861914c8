/*
 * String-backed enumeration of three draft item statuses on StringEnum, with value lookup and
 * listing helpers.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DraftItemStatus extends StringEnum
{
	/**
	 * The stored codes are "0", "1" and "2", not the names. getEnum("1") returns AWAKEN, while
	 * getEnum("AWAKEN") matches nothing by value.
	 */
	public final static String SAVING_VALUE = "0";
	public final static String AWAKEN_VALUE = "1";
	public final static String NOAWAKEN_VALUE = "2";

	public final static DraftItemStatus SAVING = new DraftItemStatus("SAVING", "0");
	public final static DraftItemStatus AWAKEN = new DraftItemStatus("AWAKEN", "1");
	public final static DraftItemStatus NOAWAKEN = new DraftItemStatus("NOAWAKEN", "2");

	/**
	 * The constructor is private, so the three constants are the only instances.
	 */
	private DraftItemStatus(String name, String _value)
	{
		super(name, _value);
	}

    public static DraftItemStatus getEnum(String value) 
	{
		 return (DraftItemStatus)getEnum(DraftItemStatus.class, value);
	}
	public static Map getEnumMap()
	{	
		return getEnumMap(DraftItemStatus.class);
	}

    public static List getEnumList()
	{
		return getEnumList(DraftItemStatus.class);
	}

	public static Iterator iterator()
	{
		return iterator(DraftItemStatus.class);
	}
}
