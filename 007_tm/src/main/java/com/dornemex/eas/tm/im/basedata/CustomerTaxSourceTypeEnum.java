/*
 * Closed set of three record source types, stored as the string codes "1", "2" and "3". The static
 * helpers look up or list these constants through the StringEnum base class.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerTaxSourceTypeEnum extends StringEnum
{
    public static final String ADDNEW_VALUE = "1";
    public static final String EXCEL_VALUE = "2";
    public static final String SYNC_VALUE = "3";
    public static final CustomerTaxSourceTypeEnum ADDNEW = new CustomerTaxSourceTypeEnum("ADDNEW",ADDNEW_VALUE);
    public static final CustomerTaxSourceTypeEnum EXCEL = new CustomerTaxSourceTypeEnum("EXCEL",EXCEL_VALUE);
    public static final CustomerTaxSourceTypeEnum SYNC = new CustomerTaxSourceTypeEnum("SYNC",SYNC_VALUE);
    
    /**
     * Because the constructor is private, ADDNEW, EXCEL and SYNC are the only instances that can
     * exist.
     */
    private CustomerTaxSourceTypeEnum(String name, String customerTaxSourceTypeEnum)
    {
        super(name,customerTaxSourceTypeEnum);
    }
    public static CustomerTaxSourceTypeEnum getEnum(String customerTaxSourceTypeEnum)
    {
        // Calling any of these static helpers first initializes the class, so all three constants
        // exist before the base-class lookup runs.
        return (CustomerTaxSourceTypeEnum)getEnum(CustomerTaxSourceTypeEnum.class, customerTaxSourceTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(CustomerTaxSourceTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(CustomerTaxSourceTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(CustomerTaxSourceTypeEnum.class);
    }
}
