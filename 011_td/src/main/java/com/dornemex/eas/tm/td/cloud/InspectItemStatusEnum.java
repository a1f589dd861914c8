/*
 * Closed set of three string-valued item status constants on StringEnum, with values "0", "1" and
 * "2". The private constructor prevents further instances. The static helpers forward to
 * StringEnum lookups keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 检验项目状态枚举
 */
public class InspectItemStatusEnum extends StringEnum
{
    /**
     * These values are compile-time constants usable in switch case labels; each instance below is
     * built from one of them.
     */
    public final static String UNDO_VALUE = "0";    // 未执行
    public final static String DOING_VALUE = "1";   // 执行中
    public final static String CLOSE_VALUE = "2";   // 已关闭

    /**
     * 未执行
     */
    public final static InspectItemStatusEnum UNDO = new InspectItemStatusEnum("UNDO", UNDO_VALUE);

    /**
     * 执行中
     */
    public final static InspectItemStatusEnum DOING = new InspectItemStatusEnum("DOING", DOING_VALUE);

    /**
     * 已关闭
     */
    public final static InspectItemStatusEnum CLOSE = new InspectItemStatusEnum("CLOSE", CLOSE_VALUE);

    /**
     * 构造函数
     * @param name 名称
     * @param value 值
     */
    private InspectItemStatusEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * 根据指定值获取枚举项
     * @param value 枚举值
     * @return 枚举项
     */
    public static InspectItemStatusEnum getEnum(String value)
    {
        // Lookup by value is keyed by this class, so the cast to InspectItemStatusEnum matches the
        // lookup. An unknown value is handled by StringEnum.
        return (InspectItemStatusEnum) getEnum(InspectItemStatusEnum.class, value);
    }

    /**
     * 获取枚举项映射
     * @return 枚举项映射
     */
    @SuppressWarnings("unchecked")
    public static Map getEnumMap()
    {
        return getEnumMap(InspectItemStatusEnum.class);
    }

    /**
     * 获取枚举项列表
     * @return 枚举项列表
     */
    @SuppressWarnings("unchecked")
    public static List getEnumList()
    {
        // The list and map helpers read entries for this class only.
        return getEnumList(InspectItemStatusEnum.class);
    }

    /**
     * 获取枚举项迭代器
     * @return 枚举项迭代器
     */
    public static Iterator iterator()
    {
        return iterator(InspectItemStatusEnum.class);
    }
}
