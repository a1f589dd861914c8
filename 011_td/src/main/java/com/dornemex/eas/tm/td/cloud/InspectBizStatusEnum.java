/*
 * Closed set of three string-valued status constants built on StringEnum, each pairing a name with
 * a value from "0" to "2". The private constructor means no other instances can be created. The
 * static helpers forward to StringEnum's lookups keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 检验业务状态枚举
 */
public class InspectBizStatusEnum extends StringEnum
{
    /**
     * The raw values are compile-time String constants, so they can serve as switch case labels.
     * Changing one also changes the value carried by its instance below.
     */
    public final static String UNTREATED_VALUE = "0";
    public final static String LOADING_VALUE = "1";
    public final static String PROCESSED_VALUE = "2";

    /**
     * 未处理
     */
    public final static InspectBizStatusEnum untreated = new InspectBizStatusEnum("untreated", UNTREATED_VALUE);
    /**
     * 处理中
     */
    public final static InspectBizStatusEnum loading = new InspectBizStatusEnum("loading", LOADING_VALUE);
    /**
     * 已处理
     */
    public final static InspectBizStatusEnum processed = new InspectBizStatusEnum("processed", PROCESSED_VALUE);

    /**
     * 构造函数
     * @param name 名称
     * @param value 值
     */
    private InspectBizStatusEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * 根据指定值获取枚举项
     * @param value 枚举值
     * @return 枚举项
     */
    public static InspectBizStatusEnum getEnum(String value)
    {
        // The lookup is keyed by this class, which is what lets the result be cast to
        // InspectBizStatusEnum. Values other than the three constants are handled by StringEnum.
        return (InspectBizStatusEnum) getEnum(InspectBizStatusEnum.class, value);
    }

    /**
     * 获取枚举项映射
     * @return 枚举项映射
     */
    @SuppressWarnings("unchecked")
    public static Map getEnumMap()
    {
        // The map, list and iterator helpers all pass this class to StringEnum, so none of them
        // touches the other enum classes.
        return getEnumMap(InspectBizStatusEnum.class);
    }

    /**
     * 获取枚举项列表
     * @return 枚举项列表
     */
    @SuppressWarnings("unchecked")
    public static List getEnumList()
    {
        return getEnumList(InspectBizStatusEnum.class);
    }

    /**
     * 获取枚举项迭代器
     * @return 枚举项迭代器
     */
    public static Iterator iterator()
    {
        return iterator(InspectBizStatusEnum.class);
    }
}
