/*
 * Defines three summing rules as pairs of a name and the string codes "1", "2" and "3". Lookups
 * are delegated to the StringEnum base class by passing this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SumRuleEnum extends StringEnum
{    
	/**
	 * 1:名称、规格、单位相同时合计
				2:名称、规格、单位相同，单价相同时合计
				3:名称、规格、单位相同，折扣金额相同时合计
	 */
    public static final String NAME_SPECI_UNIT_VALUE = "1";
    public static final String NAME_SPECI_UNIT_ORIGINAL_VALUE = "2";
    public static final String NAME_SPECI_UNIT_DISCOUNT_ORIGINAL_VALUE = "3";
    
    /**
     * The names grow by one criterion per step: first NAME_SPECI_UNIT, then ORIGINAL is added,
     * then DISCOUNT. The private constructor limits the set to these three.
     */
    public static final SumRuleEnum NAME_SPECI_UNIT = new SumRuleEnum("NAME_SPECI_UNIT",NAME_SPECI_UNIT_VALUE);
    public static final SumRuleEnum NAME_SPECI_UNIT_ORIGINAL = new SumRuleEnum("NAME_SPECI_UNIT_ORIGINAL",NAME_SPECI_UNIT_ORIGINAL_VALUE);
    public static final SumRuleEnum NAME_SPECI_UNIT_DISCOUNT_ORIGINAL = new SumRuleEnum("NAME_SPECI_UNIT_DISCOUNT_ORIGINAL",NAME_SPECI_UNIT_DISCOUNT_ORIGINAL_VALUE);


    /**
     * 构造器
     * @param name
     * @param value
     */
    private SumRuleEnum(String name, String value)
    {
        super(name, value);
    }
    
    public static SumRuleEnum getEnum(String value)
    {
        // The cast narrows the base-class lookup result to SumRuleEnum.
        return (SumRuleEnum)getEnum(SumRuleEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SumRuleEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SumRuleEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SumRuleEnum.class);
    }
}
