/*
 * Defines four status constants on the StringEnum base, ADDNEW, SAVE, Enable and DisEnable, with
 * the string codes "0" to "3". Unlike the int-coded enums beside it, it offers only a String
 * lookup, so callers holding an int must convert it first.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatusEnum extends StringEnum
{
    private StatusEnum(String name, String value) 
    {
        super(name, value);
    }

    /**
     * Codes are digit strings, so a lookup with "2" finds Enable, while an int 2 has no overload
     * here.
     */
    public static final String ADDNEW_VALUE = "0";
    public static final String SAVE_VALUE = "1";
    public static final String ENABLE_VALUE = "2";
    public static final String DISENABLE_VALUE = "3";

    public static final StatusEnum ADDNEW = new StatusEnum("ADDNEW", ADDNEW_VALUE);
    public static final StatusEnum SAVE = new StatusEnum("SAVE", SAVE_VALUE);
    public static final StatusEnum Enable = new StatusEnum("Enable", ENABLE_VALUE);
    public static final StatusEnum DisEnable = new StatusEnum("DisEnable", DISENABLE_VALUE);


    public static StatusEnum getEnum(String value)
    {
        return (StatusEnum)getEnum(StatusEnum.class, value);
    }
    
	public static Map getEnumMap()
    {
        return getEnumMap(StatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(StatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(StatusEnum.class);
    }
}
