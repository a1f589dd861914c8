/*
 * Defines two settlement methods as string-valued constants on the StringEnum base, and reads them
 * back through base lookups keyed by this class.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SettlementMethodEnum extends StringEnum
{
	
	/**
	 * These stored values, "actual" and "fix", differ from the constant names.
	 */
	public static final String ACTUAL_SETTLEMENT_VALUE = "actual";
	public static final String FIX_AMOUNT_VALUE = "fix";
	
	public static final SettlementMethodEnum ACTUAL_SETTLEMENT = new SettlementMethodEnum("ACTUAL_SETTLEMENT", ACTUAL_SETTLEMENT_VALUE);
	public static final SettlementMethodEnum FIX_AMOUNT = new SettlementMethodEnum("FIX_AMOUNT", FIX_AMOUNT_VALUE);
	
	private SettlementMethodEnum(String name, String value) {
		super(name, value);
	}
	
	/**
	 * Takes the constant name such as "FIX_AMOUNT"; this class declares no lookup by stored value.
	 */
	public static SettlementMethodEnum getEnum(String name){
		return (SettlementMethodEnum)getEnum(SettlementMethodEnum.class, name);				 
	}
	
	public static Map getEnumMap(){
		return getEnumMap(SettlementMethodEnum.class);				 
	}
	
	public static List getEnumList(){
		return getEnumList(SettlementMethodEnum.class);				 
	}
	
	public static Iterator iterator(){
		return iterator(SettlementMethodEnum.class);				 
	}

}
