package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Int-backed sort option with values 0, 1 and 2. A new option needs an unused number, because
 * getEnum(int) matches on the value alone.
 */
public class SortTypeEnum extends IntEnum
{
    /**
     * NORMAL is 0, so a default int of 0 resolves to NORMAL, not to ASC or DESC.
     */
    public static final int NORMAL_VALUE = 0;
    public static final int ASC_VALUE = 1;
    public static final int DESC_VALUE = 2;
    
    public static final SortTypeEnum NORMAL = new SortTypeEnum("NORMAL", NORMAL_VALUE);
    public static final SortTypeEnum ASC = new SortTypeEnum("ASC", ASC_VALUE);
    public static final SortTypeEnum DESC = new SortTypeEnum("DESC", DESC_VALUE);
    
    /**
     * 构造函数
     * @param String name 枚举值字符串描述
     * @param int sortTypeEnum 枚举值int值
     */
    private SortTypeEnum(String name, int sortTypeEnum) {
        super(name, sortTypeEnum);
    }
    /**
     * 根据字符串描述，返回枚举值
     * @param String name 枚举值字符串描述
     * @return com.dornemex.eas.tm.td.SortTypeEnum 枚举类型结果
     */
    public static SortTypeEnum getEnum(String sortTypeEnum) {
        // Per its doc, this looks up by the constant's name string rather than by its number.
        return (SortTypeEnum)getEnum(SortTypeEnum.class, sortTypeEnum);
    }
    /**
     * 根据int值，返回枚举值
     * @param int value 枚举值int值描述
     * @return com.dornemex.eas.tm.td.SortTypeEnum 枚举类型结果
     */
    public static SortTypeEnum getEnum(int sortTypeEnum) {
        return (SortTypeEnum)getEnum(SortTypeEnum.class, sortTypeEnum);
    }
    /**
     * 获取枚举类型值Map
     * @return java.util.Map 枚举Map
     */
    public static Map getEnumMap() {
        return getEnumMap(SortTypeEnum.class);
    }
    /**
     * 获取枚举类型列表
     * @return java.util.List 枚举列表
     */
    public static List getEnumList() {
        return getEnumList(SortTypeEnum.class);
    }
    /**
     * 获取枚举类型值集合
     * @return java.util.Iterator 枚举值集合
     */
    public static Iterator iterator() {
        return iterator(SortTypeEnum.class);
    }
}
