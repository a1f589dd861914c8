/*
 * Fixed set of two string-valued constants built on StringEnum, with static helpers that pass this
 * class to StringEnum's lookup and listing methods.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreferentialPoliciesEnum extends StringEnum
{
    /**
     * Compile-time String constants, so they can appear in switch cases; each value here is
     * spelled the same as its constant's name.
     */
    public static final String ISNULL_VALUE = "ISNULL";
    public static final String NOTAXATION_VALUE = "NoTaxation";
    public static final PreferentialPoliciesEnum ISNULL = new PreferentialPoliciesEnum("ISNULL",ISNULL_VALUE);
    public static final PreferentialPoliciesEnum NoTaxation = new PreferentialPoliciesEnum("NoTaxation",NOTAXATION_VALUE);
    /**
     * Private constructor: ISNULL and NoTaxation are the only instances outside code can obtain.
     */
    private PreferentialPoliciesEnum(String name,String value)
    {
        super(name,value);
    }
    public static PreferentialPoliciesEnum getEnum(String value)
    {
        // The given string goes straight to StringEnum's lookup together with this class, and the
        // result is cast back to this type.
        return (PreferentialPoliciesEnum)getEnum(PreferentialPoliciesEnum.class,value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(PreferentialPoliciesEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(PreferentialPoliciesEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(PreferentialPoliciesEnum.class);
    }
}
