/*
 * Defines a closed string-valued enumeration of five period kinds, stored as "1" through "5".
 * Lookup, map, list and iteration helpers pass PeriodTypeEnum.class to the StringEnum base.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeriodTypeEnum extends StringEnum
{
    /**
     * Values start at "1", not "0", and are held as strings, so a caller with an int must convert
     * it before calling getEnum.
     */
    public static final String MONTHLY_VALUE = "1";
    public static final String QUARTERLY_VALUE = "2";
    public static final String HALFYEAR_VALUE = "3";
    public static final String YEARLY_VALUE = "4";
    public static final String PERLY_VALUE = "5";
    
    public static final PeriodTypeEnum MONTHLY = new PeriodTypeEnum("MONTHLY", MONTHLY_VALUE);
    public static final PeriodTypeEnum QUARTERLY = new PeriodTypeEnum("QUARTERLY", QUARTERLY_VALUE);
    public static final PeriodTypeEnum HALFYEAR = new PeriodTypeEnum("HALFYEAR", HALFYEAR_VALUE);
    public static final PeriodTypeEnum YEARLY = new PeriodTypeEnum("YEARLY", YEARLY_VALUE);
    public static final PeriodTypeEnum PERLY = new PeriodTypeEnum("PERLY", PERLY_VALUE);
    
    /**
     * Private, so MONTHLY, QUARTERLY, HALFYEAR, YEARLY and PERLY are the only instances.
     */
    private PeriodTypeEnum(String name, String periodTypeEnum)
    {
        super(name, periodTypeEnum);
    }

    /**
     * Casts the base lookup's result. For example, "4" is YEARLY_VALUE.
     */
    public static PeriodTypeEnum getEnum(String periodTypeEnum)
    {
        return (PeriodTypeEnum)getEnum(PeriodTypeEnum.class, periodTypeEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(PeriodTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(PeriodTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(PeriodTypeEnum.class);
    }
}
