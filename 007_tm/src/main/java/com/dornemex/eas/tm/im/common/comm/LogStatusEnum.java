/*
 * Fixed set of four log statuses, each pairing a name with a one-character string value. Lookups
 * and listings delegate to the StringEnum base class with this class as the key.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LogStatusEnum extends StringEnum
{
    public static final String TO_BE_CONFIRM_VALUE = "1";
    public static final String SUCCESS_VALUE = "2";
    public static final String FAILURE_VALUE = "3";
    public static final String FINISH_VALUE = "4";
    
    public static final LogStatusEnum TO_BE_CONFIRM = new LogStatusEnum("TO_BE_CONFIRM",TO_BE_CONFIRM_VALUE);
    public static final LogStatusEnum SUCCESS = new LogStatusEnum("SUCCESS",SUCCESS_VALUE);
    public static final LogStatusEnum FAILURE = new LogStatusEnum("FAILURE",FAILURE_VALUE);
    public static final LogStatusEnum FINISH = new LogStatusEnum("FINISH",FINISH_VALUE);

	/**
	 * Private, so no statuses beyond the four constants can exist; the second argument is the
	 * stored value string.
	 */
	private LogStatusEnum(String name, String logStatusEnum) {
		super(name, logStatusEnum);
	}
	
    /**
     * Hands the string and this class to the StringEnum lookup; the values the constants hold are
     * the *_VALUE strings "1" to "4", not the names.
     */
    public static LogStatusEnum getEnum(String logStatusEnum)
    {
        return (LogStatusEnum)getEnum(LogStatusEnum.class, logStatusEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(LogStatusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(LogStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(LogStatusEnum.class);
    }
}
