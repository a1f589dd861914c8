/*
 * Defines five string-valued enum constants on StringEnum: four quarters valued "1" to "4" and
 * YearEnd valued "5". As with the monthly variant, instances come only from the private
 * constructor, and the static methods delegate to StringEnum's class-keyed helpers with this
 * class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScottareItemQ extends StringEnum{
	public final static String FIRSTQUARTER_VALUE = "1";
	public final static String SECONDQUARTER_VALUE = "2";
	public final static String THIRDQUARTER_VALUE = "3";
	public final static String FOURTHQUARTER_VALUE = "4";
	/**
	 * YearEnd extends the sequence to "5", so code that maps these values to quarters must handle
	 * a value past the fourth.
	 */
	public final static String YEAREND_VALUE = "5";
	
	public final static ScottareItemQ FirstQuarter = new ScottareItemQ("FirstQuarter", FIRSTQUARTER_VALUE);
	public final static ScottareItemQ SecondQuarter = new ScottareItemQ("SecondQuarter", SECONDQUARTER_VALUE);
	public final static ScottareItemQ ThirdQuarter = new ScottareItemQ("ThirdQuarter", THIRDQUARTER_VALUE);
	public final static ScottareItemQ FourthQuarter = new ScottareItemQ("FourthQuarter", FOURTHQUARTER_VALUE);
	public final static ScottareItemQ YearEnd = new ScottareItemQ("YearEnd", YEAREND_VALUE);
	
	private ScottareItemQ(String name, String scottareItemQ) {
		super(name, scottareItemQ);
	}
	
	public static ScottareItemQ getEnum(String scottareItemQ) {
		return (ScottareItemQ)getEnum(ScottareItemQ.class, scottareItemQ);
	}
	
	public static Map getEnumMap() {
		return getEnumMap(ScottareItemQ.class);
	}
	
	public static List getEnumList() {
		return getEnumList(ScottareItemQ.class);
	}
	
	public static Iterator iterator() {
		return iterator(ScottareItemQ.class);
	}
}
