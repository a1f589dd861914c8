/*
 * An integer enumeration with a single constant, AccountFormula, whose code is 0. Lookups by name
 * or code, and the map, list and iterator views, are handed to the IntEnum base, keyed on this
 * class. The private constructor keeps the constant the only instance.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormulaTypeEnum extends IntEnum
{
    /**
     * Code 0 is the only value defined, so getEnum(int) finds no constant for any other number.
     */
    public static final int ACCOUNTFORMULA_VALUE = 0;
    public static final FormulaTypeEnum AccountFormula = new FormulaTypeEnum("AccountFormula", ACCOUNTFORMULA_VALUE);

    private FormulaTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static FormulaTypeEnum getEnum(String name)
    {
        return (FormulaTypeEnum)getEnum(FormulaTypeEnum.class, name);
    }

    public static FormulaTypeEnum getEnum(int value)
    {
        return (FormulaTypeEnum)getEnum(FormulaTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(FormulaTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(FormulaTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(FormulaTypeEnum.class);
    }
}
