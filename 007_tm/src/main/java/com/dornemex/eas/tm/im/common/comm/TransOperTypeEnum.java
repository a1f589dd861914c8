/*
 * String-valued enumeration of operation types on StringEnum, with four instances coded "1" to
 * "4". The static methods expose lookup by name, the map, the list and an iterator by delegating
 * to StringEnum with this class.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransOperTypeEnum extends StringEnum
{
	/**
	 * Plain string codes usable where a constant expression is needed, such as switch cases; each
	 * equals the code of the matching instance.
	 */
	public static final String MAKEINVOICE_VALUE = "1";
	public static final String INCOMEINVOICE_VALUE = "2";
	public static final String TAXDECLARE_VALUE = "3";
	public static final String OTHER_VALUE = "4";
	public static final TransOperTypeEnum makeinvoice = new TransOperTypeEnum("makeinvoice","1");
	public static final TransOperTypeEnum incomeinvoice = new TransOperTypeEnum("incomeinvoice","2");
	public static final TransOperTypeEnum taxdeclare = new TransOperTypeEnum("taxdeclare","3");
	public static final TransOperTypeEnum other = new TransOperTypeEnum("other","4");
	
	/**
	 * Private, so the four constants stay the only instances.
	 */
	private TransOperTypeEnum(String name, String transOperTypeEnum)
	{
		super(name, transOperTypeEnum);
	}
	public static TransOperTypeEnum getEnum(String name)
	{
		return (TransOperTypeEnum) getEnum(TransOperTypeEnum.class,name);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(TransOperTypeEnum.class);
	}
	
	public static List getEnumList()
	{
		return getEnumList(TransOperTypeEnum.class);
	}
	public static Iterator iterator()
	{
		return iterator(TransOperTypeEnum.class);
	}
}
