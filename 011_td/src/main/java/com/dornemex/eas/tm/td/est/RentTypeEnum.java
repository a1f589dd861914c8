/*
 * Two-constant StringEnum, FIRST with code "1" and LAST with code "2", plus static helpers that
 * pass RentTypeEnum.class to the inherited StringEnum lookups.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RentTypeEnum extends StringEnum
{
    public static final String FIRST_VALUE = "1";
    public static final String LAST_VALUE = "2";
    
    public static final RentTypeEnum FIRST = new RentTypeEnum("FIRST", FIRST_VALUE);
    public static final RentTypeEnum LAST = new RentTypeEnum("LAST", LAST_VALUE);
    
    /**
     * Private, so FIRST and LAST are the only instances.
     */
    private RentTypeEnum(String name, String rentTypeEnum)
    {
        super(name, rentTypeEnum);
    }
    
    /**
     * Only a String lookup is offered, so keys are strings such as "2", never ints.
     */
    public static RentTypeEnum getEnum(String rentTypeEnum)
    {
         return (RentTypeEnum)getEnum(RentTypeEnum.class, rentTypeEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(RentTypeEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(RentTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(RentTypeEnum.class);
    }
}
