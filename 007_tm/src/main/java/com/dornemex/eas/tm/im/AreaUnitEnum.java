/*
 * Defines the area units a value can be tagged with. Each unit is stored under its display label,
 * and StringEnum maps a label back to its entry.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AreaUnitEnum extends StringEnum
{
    
    /**
     * The values are the literal labels, so a lookup must pass exactly these characters, including
     * the single-character square sign used in the compact forms.
     */
    public static final String SQUAREKILOMETERS_VALUE = "平方千米";
    
    public static final String SQUAREMETERS_VALUE = "平方米";
    
    public static final String HECTARES_VALUE = "公顷";
    
    public static final String ACRES_VALUE = "亩";
    
    /**
     * The compact forms repeat the first three units under a second label, and acres has no
     * compact form. Two different entries can therefore mean the same unit, so comparing entries
     * directly will not treat them as equal.
     */
    public static final String SQUAREKILOMETERS2_VALUE = "k㎡";
    
    public static final String SQUAREMETERS2_VALUE = "㎡";
    
    public static final String HECTARES2_VALUE = "h㎡";
    

    public final static AreaUnitEnum SquareKilometers = new AreaUnitEnum("SquareKilometers", SQUAREKILOMETERS_VALUE);
    
    public final static AreaUnitEnum SquareMeters = new AreaUnitEnum("SquareMeters", SQUAREMETERS_VALUE);
    
    public final static AreaUnitEnum Hectares = new AreaUnitEnum("Hectares", HECTARES_VALUE);
    
    public final static AreaUnitEnum acres = new AreaUnitEnum("acres", ACRES_VALUE);
    
    public final static AreaUnitEnum SquareKilometers2 = new AreaUnitEnum("SquareKilometers2", SQUAREKILOMETERS2_VALUE);
    
    public final static AreaUnitEnum SquareMeters2 = new AreaUnitEnum("SquareMeters2", SQUAREMETERS2_VALUE);
    
    public final static AreaUnitEnum Hectares2 = new AreaUnitEnum("Hectares2", HECTARES2_VALUE);

    /**
     * 构造函数
     * @param name 枚举项的名称
     * @param value 枚举项的值
     */
    private AreaUnitEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * 取枚举项
     * @param value 枚举项的值
     * @return 如果存在指定值的枚举项，返回该枚举值，否则返回空值
     */
    public static AreaUnitEnum getEnum(String value)
    {
        // Matches on the exact label: "㎡" gives SquareMeters2, not SquareMeters.
        return (AreaUnitEnum)getEnum(AreaUnitEnum.class, value);
    }

    /**
     * 取枚举项的Map
     * @return 返回枚举项的Map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(AreaUnitEnum.class);
    }

    /**
     * 取枚举项的List
     * @return 返回枚举项的List
     */
    public static List getEnumList()
    {
        return getEnumList(AreaUnitEnum.class);
    }

    /**
     * 取枚举项的迭代器
     * @return 返回枚举项的迭代器
     */
    public static Iterator iterator()
    {
        return iterator(AreaUnitEnum.class) ;
    }
}
