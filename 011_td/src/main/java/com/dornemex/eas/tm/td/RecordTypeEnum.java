/*
 * Defines a closed int-valued enumeration of seven record kinds numbered 0 to 6. It extends
 * IntEnum, so it offers lookup both by String and by int. Every helper passes RecordTypeEnum.class
 * to the base-class static methods.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecordTypeEnum extends IntEnum
{
    /**
     * Values are ints starting at 0 with no gaps up to 6, so they fit a switch on the int
     * directly. A new kind would take 7.
     */
    public static final int ACCOUNT_VALUE = 0;
    public static final int DRAFTITEM_VALUE = 1;
    public static final int TAXDECLARE_VALUE = 2;
    public static final int QUARTERLYDRAFTITEM_VALUE = 3;
    public static final int QUARTERLYTAXDECLARE_VALUE = 4;
    public static final int ANNUALDRAFTITEM_VALUE = 5;
    public static final int ANNUALTAXDECLARE_VALUE = 6;
    
    public static final RecordTypeEnum Account = new RecordTypeEnum("Account", ACCOUNT_VALUE);
    public static final RecordTypeEnum DraftItem = new RecordTypeEnum("DraftItem", DRAFTITEM_VALUE);
    public static final RecordTypeEnum TaxDeclare = new RecordTypeEnum("TaxDeclare", TAXDECLARE_VALUE);
    public static final RecordTypeEnum QuarterlyDraftItem = new RecordTypeEnum("QuarterlyDraftItem", QUARTERLYDRAFTITEM_VALUE);
    public static final RecordTypeEnum QuarterlyTaxDeclare = new RecordTypeEnum("QuarterlyTaxDeclare", QUARTERLYTAXDECLARE_VALUE);
    public static final RecordTypeEnum AnnualDraftItem = new RecordTypeEnum("AnnualDraftItem", ANNUALDRAFTITEM_VALUE);
    public static final RecordTypeEnum AnnualTaxDeclare = new RecordTypeEnum("AnnualTaxDeclare", ANNUALTAXDECLARE_VALUE);
    
    /**
     * Private, so the seven constants above are the only instances.
     */
    private RecordTypeEnum(String name, int recordTypeEnum)
    {
        super(name, recordTypeEnum);
    }

    /**
     * Both getEnum overloads pass their argument unchanged to the base lookup for this class and
     * cast the result. This one takes a String.
     */
    public static RecordTypeEnum getEnum(String recordTypeEnum)
    {
        return (RecordTypeEnum)getEnum(RecordTypeEnum.class, recordTypeEnum);
    }
    
    /**
     * The int overload. For example, 2 corresponds to TAXDECLARE_VALUE, and 5 to
     * ANNUALDRAFTITEM_VALUE.
     */
    public static RecordTypeEnum getEnum(int recordTypeEnum)
    {
        return (RecordTypeEnum)getEnum(RecordTypeEnum.class, recordTypeEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(RecordTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(RecordTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(RecordTypeEnum.class);
    }
}
