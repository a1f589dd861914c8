package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据获取类型
 */
public class FetchTypeEnum extends IntEnum
{
    /**
     * Private so RiskScreening and QingAnalysis stay the only instances.
     */
    private FetchTypeEnum(String name, int value)
    {
        super(name, value);
    }
   
    /**
     * 风险排查
     */
    public static final int RISKSCREENING_VALUE = 1;
    /**
     * 轻分析
     */
    public static final int QINGANALYSIS_VALUE = 2;   

    /**
     * 风险排查
     */
    public static final FetchTypeEnum RiskScreening = new FetchTypeEnum("RiskScreening", RISKSCREENING_VALUE);
   
    /**
     * 轻分析
     */
    public static final FetchTypeEnum QingAnalysis = new FetchTypeEnum("QingAnalysis", QINGANALYSIS_VALUE);
   
    /**
     * get instance by string name
     * @param name -enum name
     */
    public static FetchTypeEnum getEnum(String name)
    {
        // Names are mixed case as declared, e.g. "RiskScreening", unlike the upper-case int
        // constant names.
        return (FetchTypeEnum)getEnum(FetchTypeEnum.class, name);
    }
    /**
     * get instance by int value
     * @param value - enum int value
     */
    public static FetchTypeEnum getEnum(int value)
    {
        // Lookup by value; 2 gives QingAnalysis.
        return (FetchTypeEnum)getEnum(FetchTypeEnum.class, value);
    }
    /**
     * return enum map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(FetchTypeEnum.class);
    }
    /**
     * return enum list
     */
    public static List getEnumList()
    {
        return getEnumList(FetchTypeEnum.class);
    }
    /**
     * return enum iterator
     */
    public static Iterator iterator()
    {
        return iterator(FetchTypeEnum.class);
    }
}
