/*
 * Defines seven fixed record-type constants, Account through AnnualTaxDeclare, each pairing a
 * display name with an int code from 0 to 6. Only constants declared here can exist, and the
 * static helpers pass RecordTypeEnum.class to the IntEnum base, so its lookup, map, list and
 * iterator routines work on this set.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecordTypeEnum extends IntEnum
{
    /**
     * Private, so the seven constants below are the complete set any lookup here can return.
     */
    private RecordTypeEnum(String name, int value) 
    {
        super(name, value);
    }

    /**
     * These ints are compile-time constants, so callers can use them as switch case labels, which
     * the enum objects themselves cannot be.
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


    public static RecordTypeEnum getEnum(String value)
    {
        return (RecordTypeEnum)getEnum(RecordTypeEnum.class, value);
    }
    
	public static RecordTypeEnum getEnum(int value)
    {
        return (RecordTypeEnum)getEnum(RecordTypeEnum.class, value);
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
