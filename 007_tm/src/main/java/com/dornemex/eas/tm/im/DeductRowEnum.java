/*
 * String-valued enum with two instances: DeductRow, stored as "1", and NotDeductRow, stored as
 * "2". They are looked up through the StringEnum base by name, or returned as a map, list or
 * iterator.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeductRowEnum extends StringEnum
{
    public static final String DEDUCTROW_VALUE = "1";
    public static final String NOTDEDUCTROW_VALUE = "2";
    
    /**
     * These names are mixed-case, unlike the upper-case names of the other enums in this package.
     */
    public static final DeductRowEnum DeductRow = new DeductRowEnum("DeductRow", DEDUCTROW_VALUE);
    public static final DeductRowEnum NotDeductRow = new DeductRowEnum("NotDeductRow", NOTDEDUCTROW_VALUE);
    
    private DeductRowEnum(String name, String value)
    {
        super(name, value);
    }
    public static DeductRowEnum getEnum(String name)
    {
        return (DeductRowEnum)getEnum(DeductRowEnum.class, name);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(DeductRowEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(DeductRowEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(DeductRowEnum.class);
    }
}
