/*
 * A string-valued enumeration with two constants recording where a tax classification code row
 * came from. getEnum, getEnumMap, getEnumList and iterator each delegate to the StringEnum helper
 * of the same name, passing this class. The constructor is private, so the two static instances
 * are the only values.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxClassificationCodeSourceType extends StringEnum {
    /**
     * Must stay equal to the 'ExcelImport' literal that the import's SQL in solutionOnFinished
     * filters on.
     */
    public static final String EXCELIMPORT_VALUE = "ExcelImport";
    public static final String SYNCHRONIZEUPDATE_VALUE = "SynchronizeUpdate";

    private TaxClassificationCodeSourceType(String name,
                                            String taxClassificationCodeSourceType) {
        super(name, taxClassificationCodeSourceType);
    }

    public static TaxClassificationCodeSourceType getEnum(String taxClassificationCodeSourceType) {
        return (TaxClassificationCodeSourceType)getEnum(TaxClassificationCodeSourceType.
                class, taxClassificationCodeSourceType);
    }

    public static Map getEnumMap() {
        return getEnumMap(TaxClassificationCodeSourceType.class);
    }

    public static List getEnumList() {
        return getEnumList(TaxClassificationCodeSourceType.class);
    }

    public static Iterator iterator() {
        return iterator(TaxClassificationCodeSourceType.class);
    }

    /**
     * Set by the import's transmitHead on every code it builds; SynchronizeUpdate is not set
     * anywhere in the import.
     */
    public static final TaxClassificationCodeSourceType ExcelImport =
            new TaxClassificationCodeSourceType("ExcelImport",
                                                EXCELIMPORT_VALUE);
    public static final TaxClassificationCodeSourceType SynchronizeUpdate =
            new TaxClassificationCodeSourceType("SynchronizeUpdate",
                                                SYNCHRONIZEUPDATE_VALUE);
}
