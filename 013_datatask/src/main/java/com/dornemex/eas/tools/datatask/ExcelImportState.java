/*
 * Fixed set of four Excel import states built on StringEnum, with string codes 1 to 4 for waiting,
 * importing, finished and unfinished imports. Because the constructor is private, only the
 * constants below exist. The static helpers pass this class to StringEnum, so lookups and listings
 * return only these states.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 表示任务中Excel数据导入的情况
 */
public class ExcelImportState extends StringEnum
{
    /**
     * The codes are strings rather than ints, so getEnum takes the stored text, such as 3.
     */
    public static final String WAITFORIMPORT_VALUE = "1";
    public static final String IMPORTING_VALUE = "2";
    public static final String FINISHEDIMPORT_VALUE = "3";
    public static final String UNFINISHEDIMPORT_VALUE = "4";
    
    public static final ExcelImportState waitForImport = new ExcelImportState("waitForImport", WAITFORIMPORT_VALUE);
    public static final ExcelImportState importing = new ExcelImportState("importing", IMPORTING_VALUE);
    public static final ExcelImportState finishedImport = new ExcelImportState("finishedImport", FINISHEDIMPORT_VALUE);
    public static final ExcelImportState unfinishedImport = new ExcelImportState("unfinishedImport", UNFINISHEDIMPORT_VALUE);
        
    /**
     * 构造函数
     * @param name 变量名
     * @param excelImportState 变量值
     * */
    private ExcelImportState(String name, String excelImportState)
    {
        super(name, excelImportState);
    }
    
    /**
     * 根据值获取相应的枚举引用对象
     * @param excelImportState 枚举的值
     * */
    public static ExcelImportState getEnum(String excelImportState)
    {
        return (ExcelImportState)getEnum(ExcelImportState.class, excelImportState);
    }
    
    /**
     * 获取映射类
     * @return 映射关系
     * */
    public static Map getEnumMap()
    {
        return getEnumMap(ExcelImportState.class);
    }
    
    /**
     * 获取List
     * @return 获取该枚举中所有(变量名,变量值)集合
     * */
    public static List getEnumList()
    {
        return getEnumList(ExcelImportState.class);
    }
    
    /**
     * 获取Iterator
     * @return 迭代器
     * */
    public static Iterator iterator()
    {
        return iterator(ExcelImportState.class);
    }
}
