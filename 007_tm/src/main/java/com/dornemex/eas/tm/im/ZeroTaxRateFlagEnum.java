/*
 * String-backed enumeration of four flags stored as the codes "0" to "3". Because the constructor
 * is private, the four public constants are the only instances. The static helpers look a constant
 * up by code or list them, each through StringEnum's methods keyed by this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZeroTaxRateFlagEnum extends StringEnum
{
    public static final String EXPORTTAX_VALUE = "0";
    public static final String TAXFREE_VALUE = "1";
    public static final String NOTAXATION_VALUE = "2";
    public static final String ZEROTAXRATE_VALUE = "3";
    public static final ZeroTaxRateFlagEnum ExportTax = new ZeroTaxRateFlagEnum("ExportTax", EXPORTTAX_VALUE);
    public static final ZeroTaxRateFlagEnum TaxFree = new ZeroTaxRateFlagEnum("TaxFree", TAXFREE_VALUE);
    public static final ZeroTaxRateFlagEnum NoTaxation = new ZeroTaxRateFlagEnum("NoTaxation", NOTAXATION_VALUE);
    public static final ZeroTaxRateFlagEnum ZeroTaxRate = new ZeroTaxRateFlagEnum("ZeroTaxRate", ZEROTAXRATE_VALUE);
    private ZeroTaxRateFlagEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Looks up by stored code: for example, "2" yields NoTaxation and "3" yields ZeroTaxRate. The
     * result for an unknown code depends on StringEnum.getEnum.
     */
    public static ZeroTaxRateFlagEnum getEnum(String value)
    {
        return (ZeroTaxRateFlagEnum)getEnum(ZeroTaxRateFlagEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ZeroTaxRateFlagEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ZeroTaxRateFlagEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ZeroTaxRateFlagEnum.class);
    }
}
