/*
 * String-backed enumeration of three value kinds, MONEY, QUANTITY and TXT, built on StringEnum.
 * Unlike TaxTemplateTypeEnum it offers lookup by string only, and its map, list and iterator views
 * delegate to the base class.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxValueTypeEnum extends StringEnum
{
    /**
     * Each value string equals its constant's name, so name and value are interchangeable here.
     */
    public static final String MONEY_VALUE = "MONEY";
    public static final String QUANTITY_VALUE = "QUANTITY";
    public static final String TXT_VALUE = "TXT";
    
    public static final TaxValueTypeEnum MONEY = new TaxValueTypeEnum("MONEY", MONEY_VALUE);
    public static final TaxValueTypeEnum QUANTITY = new TaxValueTypeEnum("QUANTITY", QUANTITY_VALUE);
    public static final TaxValueTypeEnum TXT = new TaxValueTypeEnum("TXT", TXT_VALUE);
    
    /**
     * Private constructor: no instances beyond these three.
     */
    private TaxValueTypeEnum(String name, String value) {
        super(name, value);
    }
    public static TaxValueTypeEnum getEnum(String taxValueTypeEnum) {
        return (TaxValueTypeEnum)getEnum(TaxValueTypeEnum.class, taxValueTypeEnum);
    }
    public static Map getEnumMap() {
        return getEnumMap(TaxValueTypeEnum.class);
    }
    public static List getEnumList() {
        return getEnumList(TaxValueTypeEnum.class);
    }
    public static Iterator iterator() {
        return iterator(TaxValueTypeEnum.class);
    }
}
