/*
 * Defines five fixed inspection levels as StringEnum constants, each pairing an internal English
 * name with a one-character string value from "1" to "5". The static helpers look up a constant by
 * its value or return the constants as a map, list or iterator, and each one passes
 * InspectLevelEnum.class so the base class works on this type only.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InspectLevelEnum extends StringEnum
{
	
	/**
	 * These raw values are what the constants carry, so code can compare against a stored value
	 * such as LEVEL3_VALUE "3" without resolving an instance first.
	 */
	public final static String LEVEL5_VALUE = "5";
	public final static String LEVEL4_VALUE = "4";
	public final static String LEVEL3_VALUE = "3";
	public final static String LEVEL2_VALUE = "2";
	public final static String LEVEL1_VALUE = "1";
	
	public final static InspectLevelEnum Level5 = new InspectLevelEnum("Level5", LEVEL5_VALUE);
	public final static InspectLevelEnum Level4 = new InspectLevelEnum("Level4", LEVEL4_VALUE);
	public final static InspectLevelEnum Level3 = new InspectLevelEnum("Level3", LEVEL3_VALUE);
	public final static InspectLevelEnum Level2 = new InspectLevelEnum("Level2", LEVEL2_VALUE);
	public final static InspectLevelEnum Level1 = new InspectLevelEnum("Level1", LEVEL1_VALUE);
    
	/**
	 * 构造函数
	 * @param name 	枚举型内部英文名称
	 * @param inspectLevelEnum   枚举值
	 */
	private InspectLevelEnum(String name, String inspectLevelEnum) {
		// Private, so the five constants declared above are the only instances this class creates.
		super(name, inspectLevelEnum);
	}

	public static InspectLevelEnum getEnum(String inspectLevelEnum) {
		// The cast relies on the lookup being keyed by InspectLevelEnum.class; for example,
		// passing "3" resolves against the constant built with LEVEL3_VALUE, which is Level3.
		return (InspectLevelEnum)getEnum(InspectLevelEnum.class, inspectLevelEnum);
	}
	
	public static Map getEnumMap(){
		return getEnumMap(InspectLevelEnum.class);
	}
	
	public static List getEnumList(){
		return getEnumList(InspectLevelEnum.class);
	}
	
	public static Iterator iterator(){
		return iterator(InspectLevelEnum.class);
	}
}
