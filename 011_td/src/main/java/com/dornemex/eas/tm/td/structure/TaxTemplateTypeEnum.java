/*
 * Integer-backed enumeration of three template types, valued 0, 1 and 2, built on IntEnum; the
 * lookups by string or int and the map, list and iterator views all delegate to the base class
 * with this class as key.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxTemplateTypeEnum extends IntEnum
{
    /**
     * Each instance below pairs its name with one of these values, so value 2 corresponds to
     * TAXDECLARE.
     */
    public static final int ACCOUNT_VALUE = 0;
    public static final int DRAFTITEM_VALUE = 1;
    public static final int TAXDECLARE_VALUE = 2;
    
    public static final TaxTemplateTypeEnum ACCOUNT = new TaxTemplateTypeEnum("ACCOUNT", ACCOUNT_VALUE);
    public static final TaxTemplateTypeEnum DRAFTITEM = new TaxTemplateTypeEnum("DRAFTITEM", DRAFTITEM_VALUE);
    public static final TaxTemplateTypeEnum TAXDECLARE = new TaxTemplateTypeEnum("TAXDECLARE", TAXDECLARE_VALUE);
    
    /**
     * Private constructor keeps the set fixed at these three instances.
     */
    private TaxTemplateTypeEnum(String name, int value) {
        super(name, value);
    }
    public static TaxTemplateTypeEnum getEnum(String taxTemplateTypeEnum) {
        return (TaxTemplateTypeEnum)getEnum(TaxTemplateTypeEnum.class, taxTemplateTypeEnum);
    }
    public static TaxTemplateTypeEnum getEnum(int taxTemplateTypeEnum) {
        return (TaxTemplateTypeEnum)getEnum(TaxTemplateTypeEnum.class, taxTemplateTypeEnum);
    }
    public static Map getEnumMap() {
        return getEnumMap(TaxTemplateTypeEnum.class);
    }
    public static List getEnumList() {
        return getEnumList(TaxTemplateTypeEnum.class);
    }
    public static Iterator iterator() {
        return iterator(TaxTemplateTypeEnum.class);
    }
}
