package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxSeparationStatusEnum extends IntEnum
{

    private TaxSeparationStatusEnum(String name, int value)
    {
        super(name, value);
    }

    public static TaxSeparationStatusEnum getEnum(String name)
    {
        return (TaxSeparationStatusEnum)getEnum(TaxSeparationStatusEnum.class, name);
    }

    public static TaxSeparationStatusEnum getEnum(int value)
    {
        return (TaxSeparationStatusEnum)getEnum(TaxSeparationStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxSeparationStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxSeparationStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxSeparationStatusEnum.class);
    }

    /**
     * The int constants are upper case while the instances and name strings are lower case, so
     * name lookups use "untreated" and "treated".
     */
    public static final int UNTREATED_VALUE = 0;
    public static final int TREATED_VALUE = 1;
    public static final TaxSeparationStatusEnum untreated;
    public static final TaxSeparationStatusEnum treated;

    static 
    {
        untreated = new TaxSeparationStatusEnum("untreated", 0);
        treated = new TaxSeparationStatusEnum("treated", 1);
    }
}
