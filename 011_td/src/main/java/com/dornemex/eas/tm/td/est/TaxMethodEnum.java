/*
 * Two-constant StringEnum, PRICE with code "1" and RENT with code "2", plus static helpers passing
 * TaxMethodEnum.class to the inherited StringEnum lookups and listings.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxMethodEnum extends StringEnum
{
    public static final String PRICE_VALUE = "1";
    public static final String RENT_VALUE = "2";
    
    public static final TaxMethodEnum PRICE = new TaxMethodEnum("PRICE", PRICE_VALUE);
    public static final TaxMethodEnum RENT = new TaxMethodEnum("RENT", RENT_VALUE);
    
    /**
     * Private, so PRICE and RENT are the only instances.
     */
    private TaxMethodEnum(String name, String taxMethodEnum)
    {
        super(name, taxMethodEnum);
    }
    
    /**
     * Takes only a String key, such as "2", never an int.
     */
    public static TaxMethodEnum getEnum(String taxMethodEnum)
    {
         return (TaxMethodEnum)getEnum(TaxMethodEnum.class, taxMethodEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(TaxMethodEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(TaxMethodEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(TaxMethodEnum.class);
    }
}
