/*
 * Defines two int-coded product-code states on top of IntEnum: USING (0) and FORBIDDEN (1). The
 * constructor is private and is called only from the static block, so these two are the only
 * instances. The lookup and listing methods hand this class to IntEnum's helpers.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductCodeStatusEnum extends IntEnum
{

    private ProductCodeStatusEnum(String name, int value)
    {
        super(name, value);
    }

    public static ProductCodeStatusEnum getEnum(String name)
    {
        return (ProductCodeStatusEnum)getEnum(ProductCodeStatusEnum.class, name);
    }

    public static ProductCodeStatusEnum getEnum(int value)
    {
        return (ProductCodeStatusEnum)getEnum(ProductCodeStatusEnum.class, value);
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
     * USING_VALUE and FORBIDDEN_VALUE must stay equal to the codes passed to USING and FORBIDDEN
     * in the static block.
     */
    public static final int USING_VALUE = 0;
    public static final int FORBIDDEN_VALUE = 1;
    public static final ProductCodeStatusEnum USING;
    public static final ProductCodeStatusEnum FORBIDDEN;

    static 
    {
        USING = new ProductCodeStatusEnum("USING", 0);
        FORBIDDEN = new ProductCodeStatusEnum("FORBIDDEN", 1);
    }
}
