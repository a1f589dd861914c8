/*
 * Integer-valued enumeration with two constants, USING (0) and FORBIDDEN (1). Its lookups, map,
 * list and iterator all go through IntEnum with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductCodeStatusEnum extends IntEnum
{
    private ProductCodeStatusEnum(String name, int productCodeStatusEnum)
    {
        super(name, productCodeStatusEnum);
    }
    /**
     * String overload of getEnum; the int overload below resolves directly by number, for example
     * getEnum(1) yields FORBIDDEN.
     */
    public static ProductCodeStatusEnum getEnum(String productCodeStatusEnum)
    {
        return (ProductCodeStatusEnum)getEnum(ProductCodeStatusEnum.class, productCodeStatusEnum);
    }
    public static ProductCodeStatusEnum getEnum(int productCodeStatusEnum)
    {
        return (ProductCodeStatusEnum)getEnum(ProductCodeStatusEnum.class, productCodeStatusEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ProductCodeStatusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ProductCodeStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ProductCodeStatusEnum.class);
    }
    /**
     * Code that compares raw ints can use USING_VALUE and FORBIDDEN_VALUE in place of the literals
     * 0 and 1.
     */
    public final static int USING_VALUE = 0;
    public final static ProductCodeStatusEnum USING = new ProductCodeStatusEnum("USING", USING_VALUE);
    public final static int FORBIDDEN_VALUE = 1;
    public final static ProductCodeStatusEnum FORBIDDEN = new ProductCodeStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);
}
