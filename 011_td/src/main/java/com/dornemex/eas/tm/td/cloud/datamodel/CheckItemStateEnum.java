/*
 * Two-valued IntEnum for the state of a check item. Its instances are the only two constants,
 * because the constructor is private. The static lookups and listings all delegate to the IntEnum
 * helpers, keyed by this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckItemStateEnum extends IntEnum
{
    /**
     * The int constants let callers use the values in switch cases; they must stay equal to the
     * literals passed at the constant definitions below.
     */
    public final static int ENABLE_VALUE = 1;
    public final static int DISABLE_VALUE = 0;
    
    /**
     * ENABLE carries value 1 and DISABLE value 0, matching ENABLE_VALUE and DISABLE_VALUE.
     */
    public final static CheckItemStateEnum ENABLE = new CheckItemStateEnum("ENABLE", 1);
    public final static CheckItemStateEnum DISABLE = new CheckItemStateEnum("DISABLE", 0);
    
    /**
     * construct function
     * @param name - name
     * @param checkItemStateEnum - checkItemStateEnum
     */
    private CheckItemStateEnum(String name, int checkItemStateEnum)
    {
        super(name, checkItemStateEnum);
    }
    /**
     * Looks up a constant by its name, for example "ENABLE"; the int overload below looks up by
     * value, so getEnum(0) goes through that path.
     */
    public static CheckItemStateEnum getEnum(String checkItemStateEnum)
    {
        return (CheckItemStateEnum)getEnum(CheckItemStateEnum.class, checkItemStateEnum);
    }
    public static CheckItemStateEnum getEnum(int checkItemStateEnum)
    {
        return (CheckItemStateEnum)getEnum(CheckItemStateEnum.class, checkItemStateEnum);
    }
    /**
     * return the enum map
     * @return
     */
    public static Map getEnumMap()
    {
        return getEnumMap(CheckItemStateEnum.class);
    }
    /**
     * return the enum list
     * @return
     */
    public static List getEnumList()
    {
        return getEnumList(CheckItemStateEnum.class);
    }
    /**
     * return the enum iterator
     * @return 
     */
    public static Iterator iterator()
    {
        return iterator(CheckItemStateEnum.class);
    }
    
}
