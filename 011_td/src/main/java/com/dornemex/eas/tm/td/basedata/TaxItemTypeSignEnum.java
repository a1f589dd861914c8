/*
 * String-backed enumeration with two instances, NULL stored as "0" and Menu stored as "1". Static
 * helpers find an instance by a string, or list, map and iterate the instances through StringEnum.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxItemTypeSignEnum extends StringEnum {
    public final static String NULL_VALUE = "0";
    public final static String MENU_VALUE = "1";

    /**
     * The constant named NULL is an ordinary enum instance, not a Java null, so code that checks
     * for it must compare against this constant.
     */
    public static final TaxItemTypeSignEnum NULL =
        new TaxItemTypeSignEnum("NULL", NULL_VALUE);
    public static final TaxItemTypeSignEnum Menu =
        new TaxItemTypeSignEnum("Menu", MENU_VALUE);

    private TaxItemTypeSignEnum(String name, String taxItemTypeSignEnum) {
        super(name, taxItemTypeSignEnum);
    }

    public static TaxItemTypeSignEnum getEnum(String taxItemTypeSignEnum) {
        return (TaxItemTypeSignEnum)getEnum(TaxItemTypeSignEnum.class,
                                            taxItemTypeSignEnum);
    }

    public static Map getEnumMap() {
        return getEnumMap(TaxItemTypeSignEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(TaxItemTypeSignEnum.class);
    }

    public static Iterator iterator() {
        return iterator(TaxItemTypeSignEnum.class);
    }
}
