/*
 * Fixes the invoice types as six StringEnum instances. Each instance pairs a constant name with a
 * string code running from "-1" for the default type up to "4". The static helpers hand this class
 * to the StringEnum base to look up, map, list or iterate these instances.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The helpers return raw Map, List and Iterator types, so callers cast the elements to
 * InvoiceTypeEnum themselves.
 */
public class InvoiceTypeEnum extends StringEnum
{
    /**
     * The constructor is private, so the six static instances are the only InvoiceTypeEnum objects
     * that can exist.
     */
    private InvoiceTypeEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * 默认
     */
    public final static String DEFAULTTYPE_VALUE = "-1";

    /**
     * 普通发票
     */
    public final static String COMMONINVOICE_VALUE = "0";

    /**
     * 增值税发票
     */
    public final static String VALUEADDEDTAXINV_VALUE = "1";

    /**
     * 电子发票
     */
    public final static String ELECTRONICINVOICE_VALUE = "2";

    /**
     * 车辆发票
     */
    public final static String VEHICLEINVOICE_VALUE = "3";

    /**
     * 二手车发票
     */
    public final static String USEDCARINVOICE_VALUE = "4";

    /**
     * 默认
     */
    public final static InvoiceTypeEnum DEFAULTTYPE = new InvoiceTypeEnum("DEFAULTTYPE", DEFAULTTYPE_VALUE);

    /**
     * 普通发票
     */
    public final static InvoiceTypeEnum COMMONINVOICE = new InvoiceTypeEnum("COMMONINVOICE", COMMONINVOICE_VALUE);

    /**
     * 增值税发票
     */
    public final static InvoiceTypeEnum VALUEADDEDTAXINV = new InvoiceTypeEnum("VALUEADDEDTAXINV", VALUEADDEDTAXINV_VALUE);

    /**
     * 电子发票
     */
    public final static InvoiceTypeEnum ELECTRONICINVOICE = new InvoiceTypeEnum("ELECTRONICINVOICE", ELECTRONICINVOICE_VALUE);

    /**
     * 车辆发票
     */
    public final static InvoiceTypeEnum VEHICLEINVOICE = new InvoiceTypeEnum("VEHICLEINVOICE", VEHICLEINVOICE_VALUE);

    /**
     * 二手车发票
     */
    public final static InvoiceTypeEnum USEDCARINVOICE = new InvoiceTypeEnum("USEDCARINVOICE", USEDCARINVOICE_VALUE);

    /**
     * get the type
     */
    public static InvoiceTypeEnum getEnum(String value)
    {
        // Passes this class and the code string to the StringEnum lookup and casts its result.
        // Codes are the *_VALUE strings, for example VEHICLEINVOICE_VALUE is "3".
        return (InvoiceTypeEnum)getEnum(InvoiceTypeEnum.class, value);
    }

    /**
     * Returns the map form of this enum's instances from StringEnum, keyed by this class.
     */
    public static Map getEnumMap()
    {
        return getEnumMap(InvoiceTypeEnum.class);
    }

    /**
     * Returns the list form, obtained the same way by passing InvoiceTypeEnum.class.
     */
    public static List getEnumList()
    {
        return getEnumList(InvoiceTypeEnum.class);
    }

    /**
     * Returns the iterator form over this enum's instances, also scoped by the class argument.
     */
    public static Iterator iterator()
    {
        return iterator(InvoiceTypeEnum.class);
    }
}
