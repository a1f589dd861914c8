/*
 * Seven constants with the string codes "0" through "6" in declaration order. They are looked up
 * and listed through the inherited StringEnum helpers.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DestMakeInvoiceTypeEnum extends StringEnum
{
    public static final String NULL_VALUE = "0";
    public static final String SPECIAL_VALUE = "1";
    public static final String COMMON_VALUE = "2";
    public static final String ELECTRONIC_VALUE = "3";
    public static final String ELESPE_VALUE = "4";
    public static final String DIGELEC_VALUE = "5";
    public static final String DIGELECSPE_VALUE = "6";
    /**
     * NULL is an ordinary non-null constant with the code "0". A field holding it is not a Java
     * null, so a null check does not detect it; checking for it takes a comparison with this
     * constant.
     */
    public static final DestMakeInvoiceTypeEnum NULL = new DestMakeInvoiceTypeEnum("NULL",NULL_VALUE);
    public static final DestMakeInvoiceTypeEnum SPECIAL = new DestMakeInvoiceTypeEnum("SPECIAL",SPECIAL_VALUE);
    public static final DestMakeInvoiceTypeEnum COMMON = new DestMakeInvoiceTypeEnum("COMMON",COMMON_VALUE);
    public static final DestMakeInvoiceTypeEnum ELECTRONIC = new DestMakeInvoiceTypeEnum("ELECTRONIC",ELECTRONIC_VALUE);
    public static final DestMakeInvoiceTypeEnum ELESPE = new DestMakeInvoiceTypeEnum("ELESPE",ELESPE_VALUE);
    public static final DestMakeInvoiceTypeEnum DIGELEC = new DestMakeInvoiceTypeEnum("DIGELEC",DIGELEC_VALUE);
    public static final DestMakeInvoiceTypeEnum DIGELECSPE = new DestMakeInvoiceTypeEnum("DIGELECSPE",DIGELECSPE_VALUE);
    /**
     * The private constructor keeps the set at these seven constants.
     */
    private DestMakeInvoiceTypeEnum(String name, String destMakeInvoiceTypeEnum)
    {
        super(name,destMakeInvoiceTypeEnum);
    }
    public static DestMakeInvoiceTypeEnum getEnum(String destMakeInvoiceTypeEnum)
    {
        // Codes are passed as strings, so the numbers 0 to 6 have to be converted to text before
        // lookup.
        return (DestMakeInvoiceTypeEnum)getEnum(DestMakeInvoiceTypeEnum.class, destMakeInvoiceTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(DestMakeInvoiceTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(DestMakeInvoiceTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(DestMakeInvoiceTypeEnum.class);
    }
}
