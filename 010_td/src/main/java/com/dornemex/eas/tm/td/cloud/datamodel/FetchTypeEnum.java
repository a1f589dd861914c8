/*
 * Defines two int-valued fetch types, RiskScreening as 1 and QingAnalysis as 2, as fixed
 * instances. They are reached through static lookups and lists that delegate to the IntEnum base
 * keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FetchTypeEnum extends IntEnum
{
    private FetchTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public final static int RISKSCREENING_VALUE = 1;
    public final static int QINGANALYSIS_VALUE = 2;

    /**
     * These names are mixed case, for example "RiskScreening", unlike the upper-case int
     * constants, so a name lookup must use this exact form.
     */
    public final static FetchTypeEnum RiskScreening = new FetchTypeEnum("RiskScreening", RISKSCREENING_VALUE);
    public final static FetchTypeEnum QingAnalysis = new FetchTypeEnum("QingAnalysis", QINGANALYSIS_VALUE);

    public static FetchTypeEnum getEnum(String name)
    {
        return (FetchTypeEnum) getEnum(FetchTypeEnum.class, name);
    }

    /**
     * Returns the member for 1 or 2 through the base lookup, cast to this class.
     */
    public static FetchTypeEnum getEnum(int value)
    {
        return (FetchTypeEnum) getEnum(FetchTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(FetchTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(FetchTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(FetchTypeEnum.class);
    }
}
