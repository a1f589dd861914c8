/*
 * String enum with two constants, Enable ("1") and DisEnable ("2"). Its lookup, map, list and
 * iterator methods each pass this class to the inherited StringEnum method of the same name.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuotaStatusEnum extends StringEnum
{
    /**
     * The constructor is private, so Enable and DisEnable are the only instances that can exist.
     */
    private QuotaStatusEnum(String name, String value)
    {
        super(name, value);
    }
    public static final String ENABLE_VALUE = "1";

    public static final String DISENABLE_VALUE = "2";

    /**
     * The constant names here are mixed case while the value fields are upper case. The literals
     * "1" and "2" must stay equal to ENABLE_VALUE and DISENABLE_VALUE.
     */
    public final static com.dornemex.eas.tm.td.cloud.QuotaStatusEnum Enable = new com.dornemex.eas.tm.td.cloud.QuotaStatusEnum("Enable", "1");

    public final static com.dornemex.eas.tm.td.cloud.QuotaStatusEnum DisEnable = new com.dornemex.eas.tm.td.cloud.QuotaStatusEnum("DisEnable", "2");

    /**get the enum value by string value*/
    public static com.dornemex.eas.tm.td.cloud.QuotaStatusEnum getEnum(String value)
    {
        // The cast narrows the inherited result to this type.
        return (com.dornemex.eas.tm.td.cloud.QuotaStatusEnum)getEnum(com.dornemex.eas.tm.td.cloud.QuotaStatusEnum.class, value);
    }
    /**
     * get the enum map
     *@return Map Map<Key value, com.dornemex.eas.tm.td.cloud.QuotaStatusEnum>
     */
	public static Map getEnumMap(){
	    return getEnumMap(com.dornemex.eas.tm.td.cloud.QuotaStatusEnum.class);
	}
    /**
     * get the enum list
     *@return List <com.dornemex.eas.tm.td.cloud.QuotaStatusEnum>List
     */
	public static List getEnumList(){
	    return getEnumList(com.dornemex.eas.tm.td.cloud.QuotaStatusEnum.class);
	}
    
    /**
     * get the enum iterator
     *@return ListIterator
     */
	public static Iterator iterator(){
	    return iterator(com.dornemex.eas.tm.td.cloud.QuotaStatusEnum.class);
	}
}
