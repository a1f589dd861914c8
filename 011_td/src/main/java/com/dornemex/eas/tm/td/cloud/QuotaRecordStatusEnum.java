/*
 * Two-valued string enum built on StringEnum: ENABLE holds "1" and DISENABLE holds "2". The static
 * methods look constants up by value, or list them, by passing this class to the inherited
 * StringEnum helpers.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuotaRecordStatusEnum extends StringEnum
{
    /**
     * The constructor is private, so ENABLE and DISENABLE are the only instances.
     */
    private QuotaRecordStatusEnum(String name, String value)
    {
        super(name, value);
    }
    public static final String ENABLE_VALUE = "1";

    public static final String DISENABLE_VALUE = "2";

    /**
     * This constant is built from the literal "1" rather than from ENABLE_VALUE. Keep the two
     * literals equal so that ENABLE_VALUE names this constant's value; the same holds for
     * DISENABLE and "2".
     */
    public final static com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum ENABLE = new com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum("ENABLE", "1");

    public final static com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum DISENABLE = new com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum("DISENABLE", "2");

    /**get the enum value by string value*/
    public static com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum getEnum(String value)
    {
        // The class literal is the only difference from QuotaStatusEnum.getEnum, whose constants
        // carry the same values "1" and "2". The cast narrows the inherited result to this type.
        return (com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum)getEnum(com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum.class, value);
    }
    /**
     * get the enum map
     *@return Map Map<Key value, com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum>
     */
	public static Map getEnumMap(){
	    return getEnumMap(com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum.class);
	}
    /**
     * get the enum list
     *@return List <com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum>List
     */
	public static List getEnumList(){
	    return getEnumList(com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum.class);
	}
    
    /**
     * get the enum iterator
     *@return ListIterator
     */
	public static Iterator iterator(){
	    return iterator(com.dornemex.eas.tm.td.cloud.QuotaRecordStatusEnum.class);
	}
}
