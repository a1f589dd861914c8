/*
 * Integer-valued enum with two fixed instances, USING (0) and FORBIDDEN (1). The static methods
 * ask the IntEnum base for this class's instances, either by name or by int value, or as a map,
 * list or iterator.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CombinRuleStatusEnum extends IntEnum
{
    public static final int USING_VALUE = 0;
    public static final int FORBIDDEN_VALUE = 1;
    
    public static final CombinRuleStatusEnum USING = new CombinRuleStatusEnum("USING", USING_VALUE);
    public static final CombinRuleStatusEnum FORBIDDEN = new CombinRuleStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);
    
    /**
     * The constructor is private, so no instances exist beyond the two constants above.
     */
    private CombinRuleStatusEnum(String name, int value)
    {
        super(name, value);
    }
    public static CombinRuleStatusEnum getEnum(String name)
    {
        return (CombinRuleStatusEnum)getEnum(CombinRuleStatusEnum.class, name);
    }
    /**
     * Looks up an instance by its stored int, such as FORBIDDEN_VALUE, rather than by its name.
     */
    public static CombinRuleStatusEnum getEnum(int value)
    {
        return (CombinRuleStatusEnum)getEnum(CombinRuleStatusEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(CombinRuleStatusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(CombinRuleStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(CombinRuleStatusEnum.class);
    }
}
