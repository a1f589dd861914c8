/*
 * Defines two buyer kinds, enterprise and natural person, as StringEnum constants with the value
 * strings "0" and "1". The static lookup, map, list and iterator methods each pass this class to
 * the matching StringEnum method and return its result.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BuyerPropertyEnum extends StringEnum
{
    public static final String ENTERPRISE_VALUE = "0";

    public static final String PERSON_VALUE = "1";

    /**
     * Private, so ENTERPRISE and PERSON are the only instances this class creates.
     */
    private BuyerPropertyEnum(String name, String buyerPropertyEnum)
    {
        super(name, buyerPropertyEnum);
    }

    /**
     * 获取枚举对象
     * 
     * @param buyerPropertyEnum
     *            枚举类型
     * @return 枚举对象
     */
    public static BuyerPropertyEnum getEnum(String buyerPropertyEnum)
    {
        // Hands the given value string and this class to StringEnum.getEnum, then casts the result
        // back to BuyerPropertyEnum.
        return (BuyerPropertyEnum) getEnum(BuyerPropertyEnum.class, buyerPropertyEnum);
    }

    /**
     * 获取枚举映射
     * 
     * @return 枚举映射
     */
    public static Map getEnumMap()
    {
        return getEnumMap(BuyerPropertyEnum.class);
    }

    /**
     * 获取枚举列表
     * 
     * @return 枚举列表
     */
    public static List getEnumList()
    {
        return getEnumList(BuyerPropertyEnum.class);
    }

    /**
     * 获取枚举迭代器
     * 
     * @return 枚举迭代器
     */
    public static Iterator iterator()
    {
        return iterator(BuyerPropertyEnum.class);
    }

    /**
     * 企业用户
     */
    public final static BuyerPropertyEnum ENTERPRISE = new BuyerPropertyEnum("ENTERPRISE", ENTERPRISE_VALUE);

    /**
     * 自然人
     */
    public final static BuyerPropertyEnum PERSON = new BuyerPropertyEnum("PERSON", PERSON_VALUE);
}
