/*
 * Defines a closed set of eleven string-valued constants built on StringEnum, with static helpers
 * that pass the class object to StringEnum's generic lookup, map, list and iterator methods and
 * cast or return the results. Callers get a constant either by field reference or by passing its
 * value string to getEnum.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxArchiveType extends StringEnum
{
    /**
     * Private, so the eleven constants below are the only instances that can exist; name is the
     * constant's identifier and value is its lookup key.
     */
    private TaxArchiveType(String name, String value)
    {
        super(name, value);
    }

    public static TaxArchiveType getEnum(String value)
    {
        // The argument is matched as a value, so pass "10" for CARTAX rather than the string
        // "CARTAX".
        return (TaxArchiveType)getEnum(TaxArchiveType.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxArchiveType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxArchiveType.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxArchiveType.class);
    }

    public static final String BASEINFO_VALUE = "1";
    public static final String BANKACCOUNT_VALUE = "2";
    public static final String QUALIFICATION_VALUE = "3";
    public static final String INCOME_TAX_VALUE = "4";
    public static final String TVA_VALUE = "5";
    public static final String LANDCERTIFICATE_VALUE = "6";
    public static final String PROPERTYTAX_VALUE = "7";
    public static final String DEED_TAX_VALUE = "8";
    /**
     * Values jump from "8" to "10"; no constant here carries "9".
     */
    public static final String CARTAX_VALUE = "10";
    public static final String GOVERNMENT_NOTICE_VALUE = "11";
    public static final String CREDIT_RATING_VALUE = "12";

    public static final TaxArchiveType BASEINFO = new TaxArchiveType("BASEINFO", BASEINFO_VALUE);
    public static final TaxArchiveType BANKACCOUNT = new TaxArchiveType("BANKACCOUNT", BANKACCOUNT_VALUE);
    public static final TaxArchiveType QUALIFICATION = new TaxArchiveType("QUALIFICATION", QUALIFICATION_VALUE);
    public static final TaxArchiveType INCOME_TAX = new TaxArchiveType("INCOME_TAX", INCOME_TAX_VALUE);
    public static final TaxArchiveType TVA = new TaxArchiveType("TVA", TVA_VALUE);
    public static final TaxArchiveType LANDCERTIFICATE = new TaxArchiveType("LANDCERTIFICATE", LANDCERTIFICATE_VALUE);
    public static final TaxArchiveType PROPERTYTAX = new TaxArchiveType("PROPERTYTAX", PROPERTYTAX_VALUE);
    public static final TaxArchiveType DEED_TAX = new TaxArchiveType("DEED_TAX", DEED_TAX_VALUE);
    public static final TaxArchiveType CARTAX = new TaxArchiveType("CARTAX", CARTAX_VALUE);
    public static final TaxArchiveType GOVERNMENT_NOTICE = new TaxArchiveType("GOVERNMENT_NOTICE", GOVERNMENT_NOTICE_VALUE);
    public static final TaxArchiveType CREDIT_RATING = new TaxArchiveType("CREDIT_RATING", CREDIT_RATING_VALUE);
   
}
