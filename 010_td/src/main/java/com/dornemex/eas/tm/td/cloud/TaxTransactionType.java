/*
 * Declares seven string-valued StringEnum constants, keyed "1" through "7" without gaps, plus
 * static accessors that pass this class to StringEnum's shared getEnum, map, list and iterator
 * helpers. getEnum takes the value string, so getEnum("3") resolves to ZCSSZM.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxTransactionType extends StringEnum
{
    /**
     * Private constructor, so the seven fields below are the only instances; each pairs its field
     * name with its value string.
     */
    private TaxTransactionType(String name, String value)
    {
        super(name, value);
    }

    public static TaxTransactionType getEnum(String value)
    {
        return (TaxTransactionType)getEnum(TaxTransactionType.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxTransactionType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxTransactionType.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxTransactionType.class);
    }

    /**
     * The value strings are compile-time constants, so they can serve as switch labels or be
     * compared directly with stored values without loading an enum instance.
     */
    public static final String YHBA_VALUE = "1";
    public static final String SWSXTZS_VALUE = "2";
    public static final String ZCSSZM_VALUE = "3";
    public static final String BJTSZM_VALUE = "4";
    public static final String SDSQTSX_VALUE = "5";
    public static final String ZZSQTSX_VALUE = "6";
    public static final String FQJMSM_VALUE = "7";

    public static final TaxTransactionType YHBA = new TaxTransactionType("YHBA", YHBA_VALUE);
    public static final TaxTransactionType SWSXTZS = new TaxTransactionType("SWSXTZS", SWSXTZS_VALUE);
    public static final TaxTransactionType ZCSSZM = new TaxTransactionType("ZCSSZM", ZCSSZM_VALUE);
    public static final TaxTransactionType BJTSZM = new TaxTransactionType("BJTSZM", BJTSZM_VALUE);
    public static final TaxTransactionType SDSQTSX = new TaxTransactionType("SDSQTSX", SDSQTSX_VALUE);
    public static final TaxTransactionType ZZSQTSX = new TaxTransactionType("ZZSQTSX", ZZSQTSX_VALUE);
    public static final TaxTransactionType FQJMSM = new TaxTransactionType("FQJMSM", FQJMSM_VALUE);

}
