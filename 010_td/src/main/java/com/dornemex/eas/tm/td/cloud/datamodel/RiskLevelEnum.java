/*
 * Defines four risk levels on top of StringEnum instead of IntEnum, so their codes are the digit
 * strings "0" to "3". Only a string lookup is offered, alongside the map, list and iterator
 * helpers, and each helper passes RiskLevelEnum.class to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RiskLevelEnum extends StringEnum
{
    /**
     * The codes are strings, so code "2" is text and not the number 2.
     */
    public static final String LEVEL0_VALUE = "0";
    public static final String LEVEL1_VALUE = "1";
    public static final String LEVEL2_VALUE = "2";
    public static final String LEVEL3_VALUE = "3";

    /**
     * The name strings ("Level0" to "Level3") differ from the codes ("0" to "3"), though both are
     * strings.
     */
    public static final RiskLevelEnum Level0 = new RiskLevelEnum("Level0", LEVEL0_VALUE);
    public static final RiskLevelEnum Level1 = new RiskLevelEnum("Level1", LEVEL1_VALUE);
    public static final RiskLevelEnum Level2 = new RiskLevelEnum("Level2", LEVEL2_VALUE);
    public static final RiskLevelEnum Level3 = new RiskLevelEnum("Level3", LEVEL3_VALUE);

    /**
     * Creates a new instance of RiskLevelEnum, represented by
     * the specified string.
     *
     * @param name RiskLevelEnum的含义(名称）
     * @param value RiskLevelEnum的内码
     */
    private RiskLevelEnum(String name, String value)
    {
        // The constructor is private, so only the four levels above exist.
        super(name, value);
    }

    public static RiskLevelEnum getEnum(String value)
    {
        // This is the only getEnum here; there is no int overload, so a numeric level must be
        // turned into a string first.
        return (RiskLevelEnum)getEnum(RiskLevelEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(RiskLevelEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(RiskLevelEnum.class);
    }

    /**
     * Returns an iterator on the enumeration object which RiskLevelEnum.class specified.
     */
    public static Iterator iterator()
    {
        return iterator(RiskLevelEnum.class);
    }
}
