/*
 * Defines a closed set of eight string-valued business data type constants on top of StringEnum,
 * where each constant's name and value are the same text. The static lookups all pass
 * BizDataTypeEnum.class to the inherited StringEnum helpers, which resolve a value string to its
 * constant or give a value-to-constant map, a list or an iterator over the constants.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BizDataTypeEnum extends StringEnum
{
    /**
     * Each *_VALUE string equals the value of the constant with the matching name, so stored
     * strings can be compared or switched on without going through getEnum; changing one side
     * alone breaks that match.
     */
    public static final String PRIMARYKEY_VALUE = "PrimaryKey";
    public static final String DIM_VALUE = "Dim";
    public static final String ORGANIZATION_VALUE = "Organization";
    public static final String YEAR_VALUE = "Year";
    public static final String MONTH_VALUE = "Month";
    public static final String PERIOD_VALUE = "Period";
    public static final String BIZDATE_VALUE = "BizDate";
    public static final String ASSISTINFO_VALUE = "AssistInfo";
    
    public static final BizDataTypeEnum PrimaryKey = new BizDataTypeEnum("PrimaryKey", "PrimaryKey");
    public static final BizDataTypeEnum Dim = new BizDataTypeEnum("Dim", "Dim");
    public static final BizDataTypeEnum Organization = new BizDataTypeEnum("Organization", "Organization");
    public static final BizDataTypeEnum Year = new BizDataTypeEnum("Year", "Year");
    public static final BizDataTypeEnum Month = new BizDataTypeEnum("Month", "Month");
    public static final BizDataTypeEnum Period = new BizDataTypeEnum("Period", "Period");
    public static final BizDataTypeEnum BizDate = new BizDataTypeEnum("BizDate", "BizDate");
    public static final BizDataTypeEnum AssistInfo = new BizDataTypeEnum("AssistInfo", "AssistInfo");

    /**
     * 构造函数
     * @param name 枚举的名称
     * @param value 枚举的实际值
     */
    private BizDataTypeEnum(String name, String value)
    {
        // The constructor is private, so the eight constants above are the only instances and the
        // lookups below can return no others.
        super(name, value);
    }

    /**
     * 依据指定值得到枚举
     * @param value 指定的枚举实际值
     * @return 得到的枚举
     */
    public static BizDataTypeEnum getEnum(String value)
    {
        // Looks up by value string, not by name, though for this class the two are the same, e.g.
        // getEnum("Month") yields Month.
        return (BizDataTypeEnum)getEnum(BizDataTypeEnum.class, value);
    }

    /**
     * 获取枚举类型中实际值与枚举的映射
     * @return 得到枚举类型中实际值与枚举的映射
     */
    public static Map getEnumMap()
    {
        return getEnumMap(BizDataTypeEnum.class);
    }

    /**
     * 获取枚举类型中所有的枚举值列表
     * @return 得到枚举类型中所有枚举的列表
     */
    public static List getEnumList()
    {
        return getEnumList(BizDataTypeEnum.class);
    }

    /**
     * 获取枚举类型中所有的枚举值的Iterator
     * @return 得到枚举类型中所有枚举的Iterator
     */
    public static Iterator iterator()
    {
        return iterator(BizDataTypeEnum.class);
    }

}
