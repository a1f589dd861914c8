package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Int-backed enum for how a report is imported. getEnum(int) resolves by the numbers below, so
 * renumbering a constant changes what an existing value maps to.
 */
public class ReportImportType extends IntEnum
{
    /**
     * Numbering starts at 0 here, while ReportSrcSystem starts at 1. Do not assume a shared base
     * across these enums.
     */
    public static final int OVERVIDEIMPORT_VALUE = 0;
    public static final int APPENDIMPORT_VALUE = 1;
    
    public static final ReportImportType OVERVIDEIMPORT = new ReportImportType("OVERVIDEIMPORT", OVERVIDEIMPORT_VALUE);
    public static final ReportImportType APPENDIMPORT = new ReportImportType("APPENDIMPORT", APPENDIMPORT_VALUE);
    
    /**
     * 构造函数
     * @param String name 枚举值字符串描述
     * @param int reportImportType 枚举值int值
     */
    private ReportImportType(String name, int reportImportType) {
        super(name, reportImportType);
    }
    /**
     * 根据字符串描述，返回枚举值
     * @param String name 枚举值字符串描述
     * @return com.dornemex.eas.tm.td.ReportImportType 枚举类型结果
     */
    public static ReportImportType getEnum(String reportImportType) {
        // The String overload is the one the doc describes as lookup by name, such as
        // "APPENDIMPORT", not the number written as text.
        return (ReportImportType)getEnum(ReportImportType.class, reportImportType);
    }
    /**
     * 根据int值，返回枚举值
     * @param int value 枚举值int值描述
     * @return com.dornemex.eas.tm.td.ReportImportType 枚举类型结果
     */
    public static ReportImportType getEnum(int reportImportType) {
        return (ReportImportType)getEnum(ReportImportType.class, reportImportType);
    }
    /**
     * 获取枚举类型值Map
     * @return java.util.Map 枚举Map
     */
    public static Map getEnumMap() {
        return getEnumMap(ReportImportType.class);
    }
    /**
     * 获取枚举类型列表
     * @return java.util.List 枚举列表
     */
    public static List getEnumList() {
        return getEnumList(ReportImportType.class);
    }
    /**
     * 获取枚举类型值集合
     * @return java.util.Iterator 枚举值集合
     */
    public static Iterator iterator() {
        return iterator(ReportImportType.class);
    }
}
