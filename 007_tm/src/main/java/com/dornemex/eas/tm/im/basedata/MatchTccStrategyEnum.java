/*
 * String enumeration with three codes, "1" to "3", and StringEnum lookup helpers scoped to this
 * class.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 获取发票的税号和公司税号匹配策略：1.精准匹配；2.末两位匹配，3.第一台匹配
 */
public class MatchTccStrategyEnum extends StringEnum {

	/**
	 * Private, so ExactMatch, KeyMatch and firstMatch are the only instances.
	 */
	private MatchTccStrategyEnum(String name, String matchtccstrategyenum) {
		super(name, matchtccstrategyenum);
	}

	/**
	 * A stored code such as "2" resolves to KeyMatch through the base lookup.
	 */
	public static MatchTccStrategyEnum getEnum(String matchtccstrategyenum){
		return (MatchTccStrategyEnum)getEnum(MatchTccStrategyEnum.class, matchtccstrategyenum);
	}
	public static Map getEnumMap(){
		return getEnumMap(MatchTccStrategyEnum.class);
	}
	public static List getEnumList(){
		return getEnumList(MatchTccStrategyEnum.class);
	}
	public static Iterator iterator(){
		return iterator(MatchTccStrategyEnum.class);
	}
	/**
	 * Codes start at "1", not "0"; keep these constants equal to the instance codes.
	 */
	public static final String EXACTMATCH_VALUE = "1";
	public static final String KEYMATCH_VALUE = "2";
	public static final String FIRSTMATCH_VALUE = "3";
	public static final MatchTccStrategyEnum ExactMatch = new MatchTccStrategyEnum("ExactMatch", "1");
	public static final MatchTccStrategyEnum KeyMatch = new MatchTccStrategyEnum("KeyMatch", "2");
	public static final MatchTccStrategyEnum firstMatch = new MatchTccStrategyEnum("firstMatch", "3");
}
