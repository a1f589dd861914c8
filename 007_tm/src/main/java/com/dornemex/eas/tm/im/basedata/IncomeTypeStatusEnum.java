/*
 * String-backed enumeration of income type status with exactly two instances: Active with value
 * "0" and UnActive with value "1". The private constructor prevents any others. The static methods
 * look up, map, list or iterate these instances through StringEnum, keyed on this class.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeTypeStatusEnum extends StringEnum
{

    private IncomeTypeStatusEnum(String name, String value)
    {
        super(name, value);
    }    
    /**
     * These plain-string copies duplicate the literals passed to the constructors below, so each
     * pair must stay equal.
     */
    public final static String ACTIVE_VALUE = "0";
    public final static String UNACTIVE_VALUE = "1";
    public final static IncomeTypeStatusEnum Active = new IncomeTypeStatusEnum("Active", "0");    
    public final static IncomeTypeStatusEnum UnActive = new IncomeTypeStatusEnum("UnActive", "1");
    /**
     * Lookup by value: for example, "1" yields UnActive.
     */
    public static IncomeTypeStatusEnum getEnum(String value)
    {
        return (IncomeTypeStatusEnum) getEnum(IncomeTypeStatusEnum.class, value);
    }    
    public static Map getEnumMap()
    {
        return getEnumMap(IncomeTypeStatusEnum.class);
    }    
    public static List getEnumList()
    {
        return getEnumList(IncomeTypeStatusEnum.class);
    }    
    public static Iterator iterator()
    {
        return iterator(IncomeTypeStatusEnum.class);
    }
}
