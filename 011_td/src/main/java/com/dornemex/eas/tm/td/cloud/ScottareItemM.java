/*
 * Defines a fixed set of twelve string-valued enum constants, Jan to Dec, valued "1" to "12", on
 * top of StringEnum. The constants are public static final instances built through the private
 * constructor, so no other code can add values. Each static lookup and listing method passes this
 * class to StringEnum's class-keyed helpers, which ties them to the instances declared here.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScottareItemM extends StringEnum{
	/**
	 * Values are unpadded decimal strings giving the month's position in the year, so October is
	 * "10" and March is "3", not "03".
	 */
	public final static String JAN_VALUE = "1";
	public final static String FEB_VALUE = "2";
	public final static String MAR_VALUE = "3";
	public final static String APR_VALUE = "4";
	public final static String MAY_VALUE = "5";
	public final static String JUN_VALUE = "6";
	public final static String JUL_VALUE = "7";
	public final static String AUG_VALUE = "8";
	public final static String SEP_VALUE = "9";
	public final static String OCT_VALUE = "10";
	public final static String NOV_VALUE = "11";
	public final static String DEC_VALUE = "12";
	
	public final static ScottareItemM Jan = new ScottareItemM("Jan", JAN_VALUE);
	public final static ScottareItemM Feb = new ScottareItemM("Feb", FEB_VALUE);
	public final static ScottareItemM Mar = new ScottareItemM("Mar", MAR_VALUE);
	public final static ScottareItemM Apr = new ScottareItemM("Apr", APR_VALUE);
	public final static ScottareItemM May = new ScottareItemM("May", MAY_VALUE);
	public final static ScottareItemM Jun = new ScottareItemM("Jun", JUN_VALUE);
	public final static ScottareItemM Jul = new ScottareItemM("Jul", JUL_VALUE);
	public final static ScottareItemM Aug = new ScottareItemM("Aug", AUG_VALUE);
	public final static ScottareItemM Sep = new ScottareItemM("Sep", SEP_VALUE);
	public final static ScottareItemM Oct = new ScottareItemM("Oct", OCT_VALUE);
	public final static ScottareItemM Nov = new ScottareItemM("Nov", NOV_VALUE);
	public final static ScottareItemM Dec = new ScottareItemM("Dec", DEC_VALUE);
	
	/**
	 * Private so the twelve constants stay the only instances; it passes the name and the string
	 * value unchanged to StringEnum.
	 */
	private ScottareItemM(String name, String scottareItemM) {
		super(name, scottareItemM);
	}
	
	/**
	 * Calling any of these static methods first initializes the class, so the twelve constants
	 * exist before StringEnum is asked for them; the cast is needed because the inherited helper
	 * returns a broader type.
	 */
	public static ScottareItemM getEnum(String scottareItemM) {
		return (ScottareItemM)getEnum(ScottareItemM.class, scottareItemM);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(ScottareItemM.class);
	}
	
	public static List getEnumList() {
		return getEnumList(ScottareItemM.class);
	}
	
	public static Iterator iterator() {
		return iterator(ScottareItemM.class);
	}
}
