/*
 * Three constants, NULL, SPLIT and NOTSPLIT, with the string codes "0", "1" and "2". The usual
 * StringEnum lookup and listing helpers apply.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiscountTypeEnum extends StringEnum
{
    public static final String NULL_VALUE = "0";
    public static final String SPLIT_VALUE = "1";
    public static final String NOTSPLIT_VALUE = "2";
    /**
     * As in DestMakeInvoiceTypeEnum, NULL here is a real constant with the code "0", distinct from
     * a Java null reference.
     */
    public static final DiscountTypeEnum NULL = new DiscountTypeEnum("NULL",NULL_VALUE);
    public static final DiscountTypeEnum SPLIT = new DiscountTypeEnum("SPLIT",SPLIT_VALUE);
    public static final DiscountTypeEnum NOTSPLIT = new DiscountTypeEnum("NOTSPLIT",NOTSPLIT_VALUE);
    /**
     * Private, so no codes beyond these three can be created.
     */
    private DiscountTypeEnum(String name, String discountTypeEnum)
    {
        super(name,discountTypeEnum);
    }
    public static DiscountTypeEnum getEnum(String discountTypeEnum)
    {
        return (DiscountTypeEnum)getEnum(DiscountTypeEnum.class, discountTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(DiscountTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(DiscountTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(DiscountTypeEnum.class);
    }
}
