/*
 * Holds the invoice deduction flag as string-valued constants. "0" means the flag is not checked,
 * "1" means deductible and "2" means not deductible. The private constructor keeps these three as
 * the only instances. The static helpers look them up or list them through the StringEnum base for
 * this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IsDeductEnum extends StringEnum
{

    //空，不判断
    public static final String NULL_VALUE = "0";
    //抵扣
    public static final String DEDUCTIBLE_VALUE = "1";
    //不抵扣
    public static final String NONDEDUCTIBLE_VALUE = "2";

    /**
     * 空，不判断
     */
    public static final IsDeductEnum NULL = new IsDeductEnum("NULL", NULL_VALUE);

    /**
     * 抵扣
     */
    public static final IsDeductEnum DEDUCTIBLE = new IsDeductEnum("DEDUCTIBLE", DEDUCTIBLE_VALUE);

    /**
     * 不抵扣
     */
    public static final IsDeductEnum NONDEDUCTIBLE = new IsDeductEnum("NONDEDUCTIBLE", NONDEDUCTIBLE_VALUE);

    private IsDeductEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * Turns a stored value into its constant; "0" returns the NULL constant, an actual object, not
     * a Java null.
     */
    public static IsDeductEnum getEnum(String value)
    {
        return (IsDeductEnum)getEnum(IsDeductEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(IsDeductEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(IsDeductEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(IsDeductEnum.class);
    }
}
