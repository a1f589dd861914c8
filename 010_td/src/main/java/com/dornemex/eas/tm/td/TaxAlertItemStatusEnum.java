/*
 * Defines two alert states on the StringEnum base, NORMAL with code "0" and ALARM with code "1".
 * It exposes only a String lookup plus map, list and iterator views that the base class draws from
 * this class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxAlertItemStatusEnum extends StringEnum
{
    private TaxAlertItemStatusEnum(String name, String value) 
    {
        super(name, value);
    }

    public static final String NORMAL_VALUE = "0";
    public static final String ALARM_VALUE = "1";

    public static final TaxAlertItemStatusEnum NORMAL = new TaxAlertItemStatusEnum("NORMAL", NORMAL_VALUE);
    public static final TaxAlertItemStatusEnum ALARM = new TaxAlertItemStatusEnum("ALARM", ALARM_VALUE);


    /**
     * The cast narrows the base-class result, which the base finds among this class's constants
     * only.
     */
    public static TaxAlertItemStatusEnum getEnum(String value)
    {
        return (TaxAlertItemStatusEnum)getEnum(TaxAlertItemStatusEnum.class, value);
    }
    
	public static Map getEnumMap()
    {
        return getEnumMap(TaxAlertItemStatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(TaxAlertItemStatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(TaxAlertItemStatusEnum.class);
    }
}
