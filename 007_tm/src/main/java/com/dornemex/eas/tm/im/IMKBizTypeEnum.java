/*
 * Defines a string-valued enumeration on StringEnum with two constants, EAS holding "1" and IERP
 * holding "2". Lookup by value and the map, list and iterator views are all delegated to the base
 * class with this class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMKBizTypeEnum extends StringEnum {
	public static final String EAS_VALUE = "1";
	public static final String IERP_VALUE = "2";
	public static final IMKBizTypeEnum EAS = new IMKBizTypeEnum("EAS",IMKBizTypeEnum.EAS_VALUE);
	public static final IMKBizTypeEnum IERP = new IMKBizTypeEnum("IERP", IMKBizTypeEnum.IERP_VALUE);
	
	/**
	 * A private constructor means no other class can add constants.
	 */
	private IMKBizTypeEnum(String name, String value) {
		super(name, value);
	}
	
	/**
	 * Looks up by value ("1" or "2"), not by name, and casts the base class result.
	 */
	public static IMKBizTypeEnum getEnum(String value){
		return (IMKBizTypeEnum)getEnum(IMKBizTypeEnum.class,value);
	}
	
	public static Map getEnumMap(){
		return getEnumMap(IMKBizTypeEnum.class );
	}
	
	public static List getEnumList(){
		return getEnumList(IMKBizTypeEnum.class);
	}
	
	public static Iterator iterator(){
		return iterator(IMKBizTypeEnum.class );
	}
}
