/*
 * Two-valued status with codes "0" for USING and "1" for FORBIDDEN. It has the same lookup and
 * listing helpers as the other StringEnum types here.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerTaxStatusEnum extends StringEnum
{
    public static final String USING_VALUE = "0";
    public static final String FORBIDDEN_VALUE = "1";
    public static final CustomerTaxStatusEnum USING = new CustomerTaxStatusEnum("USING",USING_VALUE);
    public static final CustomerTaxStatusEnum FORBIDDEN = new CustomerTaxStatusEnum("FORBIDDEN",FORBIDDEN_VALUE);
    /**
     * The private constructor limits instances to these two constants.
     */
    private CustomerTaxStatusEnum(String name, String customerTaxStatusEnum)
    {
        super(name,customerTaxStatusEnum);
    }
    public static CustomerTaxStatusEnum getEnum(String customerTaxStatusEnum)
    {
        // Codes are strings, so a caller holding the number 0 must pass "0".
        return (CustomerTaxStatusEnum)getEnum(CustomerTaxStatusEnum.class, customerTaxStatusEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(CustomerTaxStatusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(CustomerTaxStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(CustomerTaxStatusEnum.class);
    }
}
