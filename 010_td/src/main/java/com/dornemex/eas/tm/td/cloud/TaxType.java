/*
 * Two-member StringEnum of string values, with the usual class-keyed lookup helpers inherited
 * through StringEnum.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxType extends StringEnum
{
    private TaxType(String name, String value)
    {
        super(name, value);
    }

    public static TaxType getEnum(String value)
    {
        return (TaxType)getEnum(TaxType.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxType.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxType.class);
    }

    /**
     * These values belong to this class only: INCOME_TAX is "1" here but "4" in TaxArchiveType, so
     * a stored value makes sense only with the enum it came from.
     */
    public static final String INCOME_TAX_VALUE = "1";
    public static final String TVA_VALUE = "2";

    public static final TaxType INCOME_TAX = new TaxType("INCOME_TAX", INCOME_TAX_VALUE);
    public static final TaxType TVA = new TaxType("TVA", TVA_VALUE);
}
