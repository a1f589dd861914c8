package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * String-valued enum for quota type with two instances. KEYQUOTA_VALUE and MAINQUOTA_VALUE
 * duplicate the constants' values and must change with them.
 */
public class QuotaTypeEnum extends StringEnum
{
    /**
     * The private constructor keeps the instance set fixed.
     */
    private QuotaTypeEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Compile-time string constants, usable in switch cases, unlike the enum objects.
     */
    public static final String KEYQUOTA_VALUE = "1";

    public static final String MAINQUOTA_VALUE = "2";

    public final static com.dornemex.eas.tm.td.cloud.QuotaTypeEnum KeyQuota = new com.dornemex.eas.tm.td.cloud.QuotaTypeEnum("KeyQuota", "1");

    public final static com.dornemex.eas.tm.td.cloud.QuotaTypeEnum MainQuota = new com.dornemex.eas.tm.td.cloud.QuotaTypeEnum("MainQuota", "2");

    /**get the enum value by string value*/
    public static com.dornemex.eas.tm.td.cloud.QuotaTypeEnum getEnum(String value)
    {
        // Looks up by stored value, e.g. "1" gives KeyQuota and "2" gives MainQuota.
        return (com.dornemex.eas.tm.td.cloud.QuotaTypeEnum)getEnum(com.dornemex.eas.tm.td.cloud.QuotaTypeEnum.class, value);
    }
    /**
     * get the enum map
     *@return Map Map<Key value, com.dornemex.eas.tm.td.cloud.QuotaTypeEnum>
     */
	public static Map getEnumMap(){
	    return getEnumMap(com.dornemex.eas.tm.td.cloud.QuotaTypeEnum.class);
	}
    /**
     * get the enum list
     *@return List <com.dornemex.eas.tm.td.cloud.QuotaTypeEnum>List
     */
	public static List getEnumList(){
	    return getEnumList(com.dornemex.eas.tm.td.cloud.QuotaTypeEnum.class);
	}
    
    /**
     * get the enum iterator
     *@return ListIterator
     */
	public static Iterator iterator(){
	    return iterator(com.dornemex.eas.tm.td.cloud.QuotaTypeEnum.class);
	}
}
