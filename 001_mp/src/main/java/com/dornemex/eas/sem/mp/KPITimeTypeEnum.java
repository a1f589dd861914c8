/*
 * Defines a closed set of six string-valued constants, from day to year, on top of StringEnum. Its
 * static helpers look constants up by value, list them or map them, each by calling the StringEnum
 * helper with this class. The constructor is private, so the six static instances are the only
 * ones that can exist.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Period a KPI value is kept for.
 */
public class KPITimeTypeEnum extends StringEnum
{
    /**
     * Each VALUE string equals its constant's name, so every instance below gets the same text for
     * name and value, for example halfYear built from "halfYear" twice.
     */
    public static final String DAY_VALUE = "day";
    public static final String WEEK_VALUE = "week";
    public static final String MONTH_VALUE = "month";
    public static final String SEASON_VALUE = "season";
    public static final String HALFYEAR_VALUE = "halfYear";
    public static final String YEAR_VALUE = "year";

    public static final KPITimeTypeEnum day = new KPITimeTypeEnum("day", DAY_VALUE);
    public static final KPITimeTypeEnum week = new KPITimeTypeEnum("week", WEEK_VALUE);
    public static final KPITimeTypeEnum month = new KPITimeTypeEnum("month", MONTH_VALUE);
    public static final KPITimeTypeEnum season = new KPITimeTypeEnum("season", SEASON_VALUE);
    public static final KPITimeTypeEnum halfYear = new KPITimeTypeEnum("halfYear", HALFYEAR_VALUE);
    public static final KPITimeTypeEnum year = new KPITimeTypeEnum("year", YEAR_VALUE);

    private KPITimeTypeEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Looks up by value string, such as "week", and casts the generic StringEnum result to this
     * class.
     */
    public static KPITimeTypeEnum getEnum(String value)
    {
        return (KPITimeTypeEnum)getEnum(KPITimeTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(KPITimeTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(KPITimeTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(KPITimeTypeEnum.class);
    }
}
