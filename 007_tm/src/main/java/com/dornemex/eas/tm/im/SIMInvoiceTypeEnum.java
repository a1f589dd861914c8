/*
 * Lists invoice type constants as pairs of a name and a string code. The static lookups pass this
 * class to the StringEnum base class, so getEnum, getEnumMap, getEnumList and iterator all work
 * over the same seven instances.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SIMInvoiceTypeEnum extends StringEnum
{
    
    /**
     * The codes are strings rather than numbers. "007" keeps its leading zeros, and two codes mix
     * digits with letters, so they can't be stored or compared as integers without losing
     * information.
     */
    public static final String COMMONINVOICE_VALUE = "007";
    public static final String SPECIALINVOICE_VALUE = "004";
    public static final String COMMONINVOICE_ELEC_VALUE = "026";
    public static final String SPECIALINVOICE_ELEC_VALUE = "028";
    public static final String COMMONINVOICE_ROLL_VALUE = "025";
    public static final String COMMONINVOICE_FULLELEC_VALUE = "10xdp";
    public static final String SPECIALINVOICE_FULLELEC_VALUE = "08xdp";
    
    /**
     * Because the constructor is private, only these declarations create instances. Each pairs a
     * name with one of the codes above, so adding a type needs both a code constant and an
     * instance here.
     */
    public static final SIMInvoiceTypeEnum COMMONINVOICE = new SIMInvoiceTypeEnum("COMMONINVOICE",COMMONINVOICE_VALUE);
    public static final SIMInvoiceTypeEnum SPECIALINVOICE = new SIMInvoiceTypeEnum("SPECIALINVOICE", SPECIALINVOICE_VALUE);
    public static final SIMInvoiceTypeEnum COMMONINVOICE_ELEC = new SIMInvoiceTypeEnum("COMMONINVOICE_ELEC", COMMONINVOICE_ELEC_VALUE);
    public static final SIMInvoiceTypeEnum SPECIALINVOICE_ELEC = new SIMInvoiceTypeEnum("SPECIALINVOICE_ELEC", SPECIALINVOICE_ELEC_VALUE);
    public static final SIMInvoiceTypeEnum COMMONINVOICE_ROLL = new SIMInvoiceTypeEnum("COMMONINVOICE_ROLL", COMMONINVOICE_ROLL_VALUE);
    public static final SIMInvoiceTypeEnum COMMONINVOICE_FULLELEC = new SIMInvoiceTypeEnum("COMMONINVOICE_FULLELEC", COMMONINVOICE_FULLELEC_VALUE);
    public static final SIMInvoiceTypeEnum SPECIALINVOICE_FULLELEC = new SIMInvoiceTypeEnum("SPECIALINVOICE_FULLELEC", SPECIALINVOICE_FULLELEC_VALUE);
    
    
    /**
     * 构造器
     * @param name
     * @param value
     */
    private SIMInvoiceTypeEnum(String name, String value)
    {
        super(name, value);
    }
    
    public static SIMInvoiceTypeEnum getEnum(String value)
    {
        // The cast narrows the shared base-class result to this type, and passing
        // SIMInvoiceTypeEnum.class keeps the search inside this set.
        return (SIMInvoiceTypeEnum)getEnum(SIMInvoiceTypeEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(SIMInvoiceTypeEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(SIMInvoiceTypeEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(SIMInvoiceTypeEnum.class);
    }
}
