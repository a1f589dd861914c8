/*
 * String-valued enum with three fixed instances, CUSTOMER, SUPPLIER and COMPANY, stored as "1",
 * "2" and "3". The static methods fetch them from the StringEnum base by name, or as a map, list
 * or iterator.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CurrentAccountType extends StringEnum
{
    public static final String CUSTOMER_VALUE = "1";
    public static final String SUPPLIER_VALUE = "2";
    public static final String COMPANY_VALUE = "3";
    
    public static final CurrentAccountType CUSTOMER = new CurrentAccountType("CUSTOMER", CUSTOMER_VALUE);
    public static final CurrentAccountType SUPPLIER = new CurrentAccountType("SUPPLIER", SUPPLIER_VALUE);
    public static final CurrentAccountType COMPANY = new CurrentAccountType("COMPANY", COMPANY_VALUE);
    
    /**
     * The constructor is private, so these three constants are the only instances.
     */
    private CurrentAccountType(String name, String value)
    {
        super(name, value);
    }
    /**
     * Lookup is by name only; this class declares no lookup by stored value such as "2".
     */
    public static CurrentAccountType getEnum(String name)
    {
        return (CurrentAccountType)getEnum(CurrentAccountType.class, name);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(CurrentAccountType.class);
    }
    public static List getEnumList()
    {
        return getEnumList(CurrentAccountType.class);
    }
    public static Iterator iterator()
    {
        return iterator(CurrentAccountType.class);
    }
}
