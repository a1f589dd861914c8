/*
 * Defines four settlement cycles as int-valued constants on the IntEnum base, with lookups that
 * pass this class to the base registry. The values are 1, 2, 4 and 12, the number of such periods
 * in a year, so they are not declaration positions: sorting by value gives YEAR, HALFYEAR,
 * QUARTER, MONTH.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SettlementCycleEnum extends IntEnum
{
	
	/**
	 * Each value is how many periods of that length fit in one year.
	 */
	public static final int YEAR_VALUE = 1;
	public static final int QUARTER_VALUE = 4;
	public static final int HALFYEAR_VALUE = 2;
	public static final int MONTH_VALUE = 12;
	
	public static final SettlementCycleEnum YEAR = new SettlementCycleEnum("YEAR", YEAR_VALUE);
	public static final SettlementCycleEnum QUARTER = new SettlementCycleEnum("QUARTER", QUARTER_VALUE);
	public static final SettlementCycleEnum HALFYEAR = new SettlementCycleEnum("HALFYEAR", HALFYEAR_VALUE);
	public static final SettlementCycleEnum MONTH = new SettlementCycleEnum("MONTH", MONTH_VALUE);
	
	private SettlementCycleEnum(String name, int value) {
		super(name, value);
	}
	
	public static SettlementCycleEnum getEnum(String name){
		// The name is the first constructor argument, such as "QUARTER"; the base result is cast
		// back to this type.
		return (SettlementCycleEnum)getEnum(SettlementCycleEnum.class, name);				 
	}
	
	public static SettlementCycleEnum getEnum(int value){
		// Looks up by stored int, so getEnum(12) gives MONTH and getEnum(4) gives QUARTER.
		return (SettlementCycleEnum)getEnum(SettlementCycleEnum.class, value);				 
	}
	
	public static Map getEnumMap(){
		return getEnumMap(SettlementCycleEnum.class);				 
	}
	
	public static List getEnumList(){
		return getEnumList(SettlementCycleEnum.class);				 
	}
	
	public static Iterator iterator(){
		return iterator(SettlementCycleEnum.class);				 
	}

}
