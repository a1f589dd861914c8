/*
 * Defines a fixed set of three join kinds on IntEnum, with int codes 0 for inner, 1 for left and 2
 * for right. The private constructor makes these constants the only instances. The static helpers
 * delegate to IntEnum's class-keyed lookups to find a constant by name or code, or to list, map or
 * iterate all of them.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JoinTypeEnum extends IntEnum
{
    public static final int INNER_JOIN_VALUE = 0;
    public static final int LEFT_JOIN_VALUE = 1;
    public static final int RIGHT_JOIN_VALUE = 2;
    
    /**
     * The registered name is the mixed-case string Inner_JOIN, the same as the field name, so name
     * lookups see that spelling rather than INNER_JOIN.
     */
    public static final JoinTypeEnum Inner_JOIN = new JoinTypeEnum("Inner_JOIN", INNER_JOIN_VALUE);
    public static final JoinTypeEnum LEFT_JOIN = new JoinTypeEnum("LEFT_JOIN", LEFT_JOIN_VALUE);
    public static final JoinTypeEnum RIGHT_JOIN = new JoinTypeEnum("RIGHT_JOIN", RIGHT_JOIN_VALUE);
    
    private JoinTypeEnum(String name, int value)
    {
        super(name, value);
    }
    public static JoinTypeEnum getEnum(String name)
    {
        return (JoinTypeEnum)getEnum(JoinTypeEnum.class, name);
    }
    public static JoinTypeEnum getEnum(int value)
    {
        return (JoinTypeEnum)getEnum(JoinTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(JoinTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(JoinTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(JoinTypeEnum.class);
    }
}
