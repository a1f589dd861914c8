/*
 * Defines a closed string-valued enumeration of two states, DONE stored as "1" and UNDO as "2".
 * Lookups and views go through the StringEnum helpers with ProcessStatusEnum.class.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProcessStatusEnum extends StringEnum
{
    public static final String DONE_VALUE = "1";
    public static final String UNDO_VALUE = "2";
    
    public static final ProcessStatusEnum DONE = new ProcessStatusEnum("DONE", DONE_VALUE);
    public static final ProcessStatusEnum UNDO = new ProcessStatusEnum("UNDO", UNDO_VALUE);
    
    /**
     * Private, so DONE and UNDO are the only instances that exist.
     */
    private ProcessStatusEnum(String name, String processStatusEnum)
    {
        super(name, processStatusEnum);
    }

    /**
     * Casts the base lookup's result. For example, getEnum("2") asks for the instance holding
     * UNDO_VALUE.
     */
    public static ProcessStatusEnum getEnum(String processStatusEnum)
    {
        return (ProcessStatusEnum)getEnum(ProcessStatusEnum.class, processStatusEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(ProcessStatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(ProcessStatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(ProcessStatusEnum.class);
    }
}
