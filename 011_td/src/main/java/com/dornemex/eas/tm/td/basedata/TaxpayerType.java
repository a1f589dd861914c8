/*
 * String-valued enumeration of taxpayer categories built on StringEnum. Three singleton constants
 * are created with values "-1", "0" and "1". The static helpers look them up by value or list them
 * through the base class's per-class registry.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxpayerType extends StringEnum
{
    /**
     * These raw value strings repeat the values given to the constants below, so the two sets must
     * be changed together.
     */
    public final static String DEFAULT_VALUE = "-1";
	public final static String NOMAL_TAXPAYER_VALUE= "0";
	public final static String SCALE_TAXPRAYER_VALUE = "1";                 

	/**
	 * Private, so the three static constants are the only instances.
	 */
	private TaxpayerType(String name, String value) {
		super(name, value);
	}
	
	public final static TaxpayerType DEFAULT = new TaxpayerType("DEFAULT", "-1");
	public final static TaxpayerType NOMAL_TAXPAYER = new TaxpayerType("NOMAL_TAXPAYER", "0");
	public final static TaxpayerType SCALE_TAXPRAYER = new TaxpayerType("SCALE_TAXPRAYER", "1");        

    public static TaxpayerType getEnum(String value)
    {
        // Finds the constant whose value equals the given string, for example "1" gives
        // SCALE_TAXPRAYER.
        return (TaxpayerType)getEnum(TaxpayerType.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TaxpayerType.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TaxpayerType.class);
    }
    public static Iterator iterator()
    {
        return iterator(TaxpayerType.class);
    }
}
