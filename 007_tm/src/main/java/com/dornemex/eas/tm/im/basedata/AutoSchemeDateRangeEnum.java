/*
 * String-coded choice of the period a scheme covers, with seven fixed instances created once as
 * static fields. getEnum maps a stored code back to its instance, for example "3" to THREE_MONTH.
 * The map, list and iterator methods pass this class to the matching StringEnum lookups.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * 执行周期
 *
 */
public class AutoSchemeDateRangeEnum extends StringEnum {
	/**
	 * 当天
	 */
    public static final String TODAY_VALUE = "0";
    /**
     * 当周
     */
    public static final String WEEK_VALUE = "1";
    
    /**
     * 当月
     */
    public static final String MONTH_VALUE = "2";
    
    /**
     * 近三个月
     */
    public static final String THREE_MONTH_VALUE = "3";
    
    /**
     * 近半年
     */
    public static final String HALF_YEAR_VALUE = "4";
    
    /**
     * 近一年
     */
    public static final String ONE_YEAR_VALUE = "5";
    
    /**
     * 一次性
     */
    public static final String DISPOSIABLE_VALUE = "6";
    
    /**
     * Each instance pairs a constant name with its stored code. The codes run "0" to "6" and must
     * stay distinct, because getEnum finds an instance by code alone.
     */
    public static final AutoSchemeDateRangeEnum TODAY = new AutoSchemeDateRangeEnum("TODAY", TODAY_VALUE);
    public static final AutoSchemeDateRangeEnum WEEK = new AutoSchemeDateRangeEnum("WEEK", WEEK_VALUE);
    public static final AutoSchemeDateRangeEnum MONTH = new AutoSchemeDateRangeEnum("MONTH", MONTH_VALUE);
    public static final AutoSchemeDateRangeEnum THREE_MONTH = new AutoSchemeDateRangeEnum("THREE_MONTH", THREE_MONTH_VALUE);
    public static final AutoSchemeDateRangeEnum HALF_YEAR = new AutoSchemeDateRangeEnum("HALF_YEAR", HALF_YEAR_VALUE);
    public static final AutoSchemeDateRangeEnum ONE_YEAR = new AutoSchemeDateRangeEnum("ONE_YEAR", ONE_YEAR_VALUE);
    public static final AutoSchemeDateRangeEnum DISPOSIABLE = new AutoSchemeDateRangeEnum("DISPOSIABLE", DISPOSIABLE_VALUE);

    /**
     * Private constructor, so these seven are the only instances.
     */
    private AutoSchemeDateRangeEnum(String name, String value) {
        super(name, value);
    }

    /**
     * Lookup by stored code; for example, getEnum("6") yields DISPOSIABLE.
     */
    public static AutoSchemeDateRangeEnum getEnum(String value) {
        return (AutoSchemeDateRangeEnum) getEnum(AutoSchemeDateRangeEnum.class, value);
    }
    
    /**
     * Map, list and iterator all cover only this class's instances, because each passes
     * AutoSchemeDateRangeEnum.class to StringEnum.
     */
    public static Map getEnumMap(){
    	return getEnumMap(AutoSchemeDateRangeEnum.class);
    }
    
    public static List getEnumList(){
    	return getEnumList(AutoSchemeDateRangeEnum.class);
    }
    
    public static Iterator iterator(){
    	return iterator(AutoSchemeDateRangeEnum.class);
    }
}
