/*
 * Closed set of five contract performance levels, each an IntEnum constant that pairs a name with
 * a value from 1 to 5. The static helpers delegate to IntEnum with this class.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConPerfLevelEnum extends IntEnum
{
    /**
     * Lookups by number compare these int values, so each must stay distinct.
     */
    public static final int CONTRACT_VALUE = 1;
    public static final int SETTLEMENT_VALUE = 2;
    public static final int OTHER_VALUE = 3;
    public static final int INVOKE_VALUE = 4;
    public static final int RECEIVING_VALUE = 5;

    public static final ConPerfLevelEnum Contract = new ConPerfLevelEnum("Contract", CONTRACT_VALUE);
    public static final ConPerfLevelEnum Settlement = new ConPerfLevelEnum("Settlement", SETTLEMENT_VALUE);
    public static final ConPerfLevelEnum Other = new ConPerfLevelEnum("Other", OTHER_VALUE);
    public static final ConPerfLevelEnum Invoke = new ConPerfLevelEnum("Invoke", INVOKE_VALUE);
    public static final ConPerfLevelEnum Receiving = new ConPerfLevelEnum("Receiving", RECEIVING_VALUE);

    private ConPerfLevelEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * There are two lookups with different keys: getEnum("Settlement") matches by name and
     * getEnum(2) matches by value, and both return the Settlement constant.
     */
    public static ConPerfLevelEnum getEnum(String name)
    {
        return (ConPerfLevelEnum)getEnum(ConPerfLevelEnum.class, name);
    }

    public static ConPerfLevelEnum getEnum(int value)
    {
        return (ConPerfLevelEnum)getEnum(ConPerfLevelEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(ConPerfLevelEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(ConPerfLevelEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(ConPerfLevelEnum.class);
    }
}
