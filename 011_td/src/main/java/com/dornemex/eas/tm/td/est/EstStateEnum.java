/*
 * String-valued enumeration with two constants: FORBIDDEN stored as "0" and USING stored as "1".
 * Static helpers look constants up or list them through the base enum class, passing this class as
 * the key.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EstStateEnum extends StringEnum
{
	public static final String FORBIDDEN_VALUE = "0";
	public static final String USING_VALUE = "1";
	
	public static final EstStateEnum FORBIDDEN = new EstStateEnum("FORBIDDEN", FORBIDDEN_VALUE);
	public static final EstStateEnum USING = new EstStateEnum("USING", USING_VALUE);
	
    /**
     * The private constructor keeps the set of constants fixed at the two declared here.
     */
    private EstStateEnum(String name, String estStateEnum)
    {
        super(name, estStateEnum);
    }
    public static EstStateEnum getEnum(String estStateEnum)
    {
         return (EstStateEnum)getEnum(EstStateEnum.class, estStateEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(EstStateEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(EstStateEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(EstStateEnum.class);
    }
}
