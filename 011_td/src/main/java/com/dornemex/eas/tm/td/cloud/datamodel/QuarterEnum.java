/*
 * Fixed set of four integer-valued constants built on the framework's IntEnum, numbered 1 to 4 in
 * declaration order. Static helpers look them up by name or code and expose the map, list and
 * iterator, each delegating to IntEnum with this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuarterEnum extends IntEnum 
{
    /**
     * The codes start at 1, so code n is the nth constant; for example, getEnum(3) gives
     * thirdQuarter, and 0 matches nothing.
     */
    public static final int FIRSTQUARTER_VALUE = 1;
    public static final int SECONDQUARTER_VALUE = 2;
    public static final int THIRDQUARTER_VALUE = 3;
    public static final int FOURTHQUARTER_VALUE = 4;
    
    public static final QuarterEnum firstQuarter = new QuarterEnum("firstQuarter", FIRSTQUARTER_VALUE);
    public static final QuarterEnum secondQuarter = new QuarterEnum("secondQuarter", SECONDQUARTER_VALUE);
    public static final QuarterEnum thirdQuarter = new QuarterEnum("thirdQuarter", THIRDQUARTER_VALUE);
    public static final QuarterEnum fourthQuarter = new QuarterEnum("fourthQuarter", FOURTHQUARTER_VALUE);
    
    /**
     * A private constructor limits the class to the four static instances.
     */
    private QuarterEnum(String name, int quarterEnum)
    {
        super(name, quarterEnum);
    }
    public static QuarterEnum getEnum(String quarterEnum)
    {
         return (QuarterEnum)getEnum(QuarterEnum.class, quarterEnum);
    }
    public static QuarterEnum getEnum(int quarterEnum)
    {
         return (QuarterEnum)getEnum(QuarterEnum.class, quarterEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(QuarterEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(QuarterEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(QuarterEnum.class);
    }
}
