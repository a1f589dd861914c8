/*
 * IntEnum of three int-valued constants, with lookups by name string or by int value and the usual
 * class-keyed map, list and iterator helpers.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class taxReturnTypeEnum extends IntEnum
{
    private taxReturnTypeEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Takes the name string, while the overload below takes the int value, so the string "1" is
     * not handled as the value 1.
     */
    public static taxReturnTypeEnum getEnum(String name)
    {
        return (taxReturnTypeEnum)getEnum(taxReturnTypeEnum.class, name);
    }

    public static taxReturnTypeEnum getEnum(int value)
    {
        return (taxReturnTypeEnum)getEnum(taxReturnTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(taxReturnTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(taxReturnTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(taxReturnTypeEnum.class);
    }

    /**
     * DEFAULT uses -1 rather than 0, and no constant has value 0, so getEnum(0) has no member to
     * match.
     */
    public static final int DEFAULT_VALUE = -1;
    public static final int MUST_DO_VALUE = 1;
    public static final int NOT_MUST_DO_VALUE = 2;
    
    public static final taxReturnTypeEnum DEFAULT = new taxReturnTypeEnum("DEFAULT", DEFAULT_VALUE);
    public static final taxReturnTypeEnum MUST_DO = new taxReturnTypeEnum("MUST_DO", MUST_DO_VALUE);
    public static final taxReturnTypeEnum NOT_MUST_DO = new taxReturnTypeEnum("NOT_MUST_DO", NOT_MUST_DO_VALUE);
    
    

}
