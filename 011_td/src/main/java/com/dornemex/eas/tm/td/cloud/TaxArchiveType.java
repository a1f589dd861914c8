/*
 * Defines a closed set of tax archive type codes as string-valued enum instances on top of
 * StringEnum. The static methods hand this class to StringEnum's generic helpers, so a stored code
 * can be looked up and all constants can be listed or iterated.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxArchiveType extends StringEnum
{
    /**
     * Each *_VALUE literal is repeated in the matching instance below rather than referenced, so a
     * code change must be made in both places to keep the two in step.
     */
    public static final String BASEINFO_VALUE = "1";
    public static final String BANKACCOUNT_VALUE = "2";
    public static final String QUALIFICATION_VALUE = "3";
    public static final String INCOME_TAX_VALUE = "4";
    public static final String TVA_VALUE = "5";
    public static final String LANDCERTIFICATE_VALUE = "6";
    public static final String PROPERTYTAX_VALUE = "7";
    public static final String DEED_TAX_VALUE = "8";
    /**
     * No constant carries "9": the codes jump from "8" to "10", so don't treat them as a dense
     * numeric range.
     */
    public static final String CARTAX_VALUE = "10";
    public static final String GOVERNMENT_NOTICE_VALUE = "11";
    public static final String CREDIT_RATING_VALUE = "12";

    public static final TaxArchiveType BASEINFO = new TaxArchiveType("BASEINFO", "1");
    public static final TaxArchiveType BANKACCOUNT = new TaxArchiveType("BANKACCOUNT", "2");
    public static final TaxArchiveType QUALIFICATION = new TaxArchiveType("QUALIFICATION", "3");
    public static final TaxArchiveType INCOME_TAX = new TaxArchiveType("INCOME_TAX", "4");
    public static final TaxArchiveType TVA = new TaxArchiveType("TVA", "5");
    public static final TaxArchiveType LANDCERTIFICATE = new TaxArchiveType("LANDCERTIFICATE", "6");
    public static final TaxArchiveType PROPERTYTAX = new TaxArchiveType("PROPERTYTAX", "7");
    public static final TaxArchiveType DEED_TAX = new TaxArchiveType("DEED_TAX", "8");
    public static final TaxArchiveType CARTAX = new TaxArchiveType("CARTAX", "10");
    public static final TaxArchiveType GOVERNMENT_NOTICE = new TaxArchiveType("GOVERNMENT_NOTICE", "11");
    public static final TaxArchiveType CREDIT_RATING = new TaxArchiveType("CREDIT_RATING", "12");

    /**
     * Private, so the eleven constants above are the only instances; the first argument matches
     * the constant's field name and the second its code.
     */
    private TaxArchiveType(String name, String taxArchiveType) {
        super(name, taxArchiveType);
    }

    public static TaxArchiveType getEnum(String taxArchiveType){
        return (TaxArchiveType)getEnum(TaxArchiveType.class, taxArchiveType);
    }
    
    /**
     * These helpers return raw Map, List and Iterator types, so callers cast the elements
     * themselves.
     */
    public static Map getEnumMap(){
        return getEnumMap(TaxArchiveType.class);
    }
    
    public static List getEnumList(){
        return getEnumList(TaxArchiveType.class);
    }
    
    public static Iterator iterator(){
        return iterator(TaxArchiveType.class);
    }
}
