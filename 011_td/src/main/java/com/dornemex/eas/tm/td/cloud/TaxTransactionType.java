/*
 * Defines a closed set of string-coded tax transaction kinds on top of StringEnum, each pairing a
 * constant name with a code from "1" to "7". Only this class can create instances, because the
 * constructor is private, and it creates just these seven. The static helpers pass
 * TaxTransactionType.class to the inherited methods, so lookup, map, list and iteration are scoped
 * to this class.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxTransactionType extends StringEnum{
    /**
     * The raw codes are public so callers can compare stored strings without going through the
     * instances. Each instance below is built from the matching code, so editing a code here also
     * changes that instance's value.
     */
    public static final String YHBA_VALUE = "1";
    public static final String SWSXTZS_VALUE = "2";
    public static final String ZCSSZM_VALUE = "3";
    public static final String BJTSZM_VALUE = "4";
    public static final String SDSQTSX_VALUE = "5";
    public static final String ZZSQTSX_VALUE = "6";
    public static final String FQJMSM_VALUE = "7";

    public static final TaxTransactionType YHBA 				= new TaxTransactionType("YHBA", YHBA_VALUE);
    public static final TaxTransactionType SWSXTZS			 	= new TaxTransactionType("SWSXTZS", SWSXTZS_VALUE);
    public static final TaxTransactionType ZCSSZM 				= new TaxTransactionType("ZCSSZM", ZCSSZM_VALUE);
    public static final TaxTransactionType BJTSZM			 	= new TaxTransactionType("BJTSZM", BJTSZM_VALUE);
    public static final TaxTransactionType SDSQTSX 				= new TaxTransactionType("SDSQTSX", SDSQTSX_VALUE);
    public static final TaxTransactionType ZZSQTSX 				= new TaxTransactionType("ZZSQTSX", ZZSQTSX_VALUE);
    public static final TaxTransactionType FQJMSM 				= new TaxTransactionType("FQJMSM", FQJMSM_VALUE);

	 
    private TaxTransactionType(String name, String taxTransactionType)
    {
        super(name, taxTransactionType);
    }

    /**
     * Passes this class so the inherited lookup is scoped to it, and casts the result back to
     * TaxTransactionType so callers need no cast.
     */
    public static TaxTransactionType getEnum(String taxTransactionType)
    {
        return (TaxTransactionType)getEnum(TaxTransactionType.class, taxTransactionType);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxTransactionType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxTransactionType.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxTransactionType.class);
    }
}
