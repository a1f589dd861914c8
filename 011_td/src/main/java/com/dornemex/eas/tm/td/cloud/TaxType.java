/*
 * Declares a two-member string enum on StringEnum, INCOME_TAX with code "1" and TVA with code "2".
 * The private constructor fixes the set, and the static helpers pass TaxType.class so lookup, map,
 * list and iteration cover only these constants.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxType extends StringEnum
{
    public static final String INCOME_TAX_VALUE = "1";

    public static final String TVA_VALUE = "2";

    public static final TaxType INCOME_TAX = new TaxType("INCOME_TAX", INCOME_TAX_VALUE);

    public static final TaxType TVA = new TaxType("TVA", TVA_VALUE);

    private TaxType(String name, String taxType)
    {
        super(name, taxType);
    }

    public static TaxType getEnum(String taxType)
    {
        return (TaxType)getEnum(TaxType.class, taxType);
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
}
