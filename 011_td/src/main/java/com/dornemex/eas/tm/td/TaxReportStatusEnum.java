/*
 * Integer-backed enumeration of the report states SAVE (1), SUBMIT (2) and AUDIT (3), built on
 * IntEnum. The static helpers look constants up by name or by value and list them, each by passing
 * this class to IntEnum's generic methods.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxReportStatusEnum extends IntEnum
{
    /**
     * The constructor is private, so the three constants declared here are the only instances.
     */
    private TaxReportStatusEnum(String name, int taxReportStatusEnum)
    {
        super(name, taxReportStatusEnum);
    }

    /**
     * The values are also kept as plain int constants so they can be used wherever a compile-time
     * constant is required, such as switch case labels.
     */
    public static final int SAVE_VALUE = 1;
    public static final int SUBMIT_VALUE = 2;
    public static final int AUDIT_VALUE = 3;
	public static final TaxReportStatusEnum SAVE = new TaxReportStatusEnum("SAVE", SAVE_VALUE);
	public static final TaxReportStatusEnum SUBMIT = new TaxReportStatusEnum("SUBMIT", SUBMIT_VALUE);
	public static final TaxReportStatusEnum AUDIT = new TaxReportStatusEnum("AUDIT", AUDIT_VALUE);
    
    public static TaxReportStatusEnum getEnum(String taxReportStatusEnum)
    {
        return (TaxReportStatusEnum)getEnum(TaxReportStatusEnum.class, taxReportStatusEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TaxReportStatusEnum.class);
    }    
    
    public static List getEnumList()
    {
        return getEnumList(TaxReportStatusEnum.class);
    }
    
    public static TaxReportStatusEnum getEnum(int taxReportStatusEnum)
    {
        return (TaxReportStatusEnum)getEnum(TaxReportStatusEnum.class, taxReportStatusEnum);
    }

    public static Iterator iterator()
    {
        return iterator(TaxReportStatusEnum.class);
    }
}
