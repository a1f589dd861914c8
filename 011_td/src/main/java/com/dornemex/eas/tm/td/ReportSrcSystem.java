package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Int-backed enum for a report's source. getEnum(int) maps stored numbers to these constants, so
 * MANUAL must stay 1 and SYSTEM must stay 2.
 */
public class ReportSrcSystem extends IntEnum
{
    /**
     * No constant has the value 0, so code must not treat 0 as a default member of this enum.
     */
    public static final int MANUAL_VALUE = 1;
    public static final int SYSTEM_VALUE = 2;
    
    public static final ReportSrcSystem MANUAL = new ReportSrcSystem("MANUAL", MANUAL_VALUE);
    public static final ReportSrcSystem SYSTEM = new ReportSrcSystem("SYSTEM", SYSTEM_VALUE);
    
    /**
     * 构造函数
     * @param String name 枚举值字符串描述
     * @param int reportSrcSystem 枚举值int值
     */
    private ReportSrcSystem(String name, int reportSrcSystem) {
        super(name, reportSrcSystem);
    }
    /**
     * 根据字符串描述，返回枚举值
     * @param String name 枚举值字符串描述
     * @return com.dornemex.eas.tm.td.ReportSrcSystem 枚举类型结果
     */
    public static ReportSrcSystem getEnum(String reportSrcSystem) {
        // Per its doc, this looks up by the constant's name string rather than by its number.
        return (ReportSrcSystem)getEnum(ReportSrcSystem.class, reportSrcSystem);
    }
    /**
     * 根据int值，返回枚举值
     * @param int value 枚举值int值描述
     * @return com.dornemex.eas.tm.td.ReportSrcSystem 枚举类型结果
     */
    public static ReportSrcSystem getEnum(int reportSrcSystem) {
        return (ReportSrcSystem)getEnum(ReportSrcSystem.class, reportSrcSystem);
    }
    /**
     * 获取枚举类型值Map
     * @return java.util.Map 枚举Map
     */
    public static Map getEnumMap() {
        return getEnumMap(ReportSrcSystem.class);
    }
    /**
     * 获取枚举类型列表
     * @return java.util.List 枚举列表
     */
    public static List getEnumList() {
        return getEnumList(ReportSrcSystem.class);
    }
    /**
     * 获取枚举类型值集合
     * @return java.util.Iterator 枚举值集合
     */
    public static Iterator iterator() {
        return iterator(ReportSrcSystem.class);
    }
}
