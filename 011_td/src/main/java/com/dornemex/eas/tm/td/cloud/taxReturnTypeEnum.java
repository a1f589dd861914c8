/*
 * Integer-valued enumeration of tax return types with DEFAULT, MUST_DO and NOT_MUST_DO mapped to
 * -1, 1 and 2; the static lookups delegate to IntEnum with this class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
    纳税申报类型
 */
public class taxReturnTypeEnum extends IntEnum
{
    private taxReturnTypeEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Overloads split by argument type: getEnum("1") takes this name lookup, while getEnum(1)
     * takes the int value lookup below.
     */
    public static taxReturnTypeEnum getEnum(String name)
    {
        return (taxReturnTypeEnum)getEnum(taxReturnTypeEnum.class, name);
    }

    public static taxReturnTypeEnum getEnum(int value)
    {
        return (taxReturnTypeEnum)getEnum(taxReturnTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(taxReturnTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(taxReturnTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(taxReturnTypeEnum.class);
    }

    /**
     * DEFAULT sits at -1, apart from the positive codes of the other two constants.
     */
    public static final int DEFAULT_VALUE = -1;
	public static final int MUST_DO_VALUE = 1;
	public static final int NOT_MUST_DO_VALUE = 2;


    public static final taxReturnTypeEnum DEFAULT = new taxReturnTypeEnum("DEFAULT", DEFAULT_VALUE);
	public static final taxReturnTypeEnum MUST_DO = new taxReturnTypeEnum("MUST_DO", MUST_DO_VALUE);
	public static final taxReturnTypeEnum NOT_MUST_DO = new taxReturnTypeEnum("NOT_MUST_DO", NOT_MUST_DO_VALUE);
}
