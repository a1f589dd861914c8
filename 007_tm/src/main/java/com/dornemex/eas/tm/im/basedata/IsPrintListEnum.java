/*
 * String-valued enumeration with three fixed instances, each pairing a name with a code string.
 * Its static helpers look up or list instances through StringEnum, scoped to this class.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *导入销项清单时，是否输出清单
 */
public class IsPrintListEnum extends StringEnum {

	/**
	 * Private, so the three constants are the only instances.
	 */
	private IsPrintListEnum(String name, String isprintlistenum) {
		super(name, isprintlistenum);
	}

	public static IsPrintListEnum getEnum(String isprintlistenum){
		return (IsPrintListEnum)getEnum(IsPrintListEnum.class, isprintlistenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(IsPrintListEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(IsPrintListEnum.class);
	}
	public static Iterator iterator(){
		return iterator(IsPrintListEnum.class);
	}
	/**
	 * These strings repeat the codes given to the instances below and must stay equal to them.
	 */
	public static final String NULL_VALUE = "0";
	public static final String PRINTLIST_VALUE = "1";
	public static final String NOPRINTLIST_VALUE = "2";
	public static final IsPrintListEnum NULL = new IsPrintListEnum("NULL", "0");
	public static final IsPrintListEnum PRINTLIST = new IsPrintListEnum("PRINTLIST", "1");
	public static final IsPrintListEnum NOPRINTLIST = new IsPrintListEnum("NOPRINTLIST", "2");
}
