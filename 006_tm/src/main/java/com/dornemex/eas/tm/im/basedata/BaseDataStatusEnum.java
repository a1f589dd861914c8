/*
 * Two-valued status enumeration backed by ints, with USING as 0 and FORBIDDEN as 1, built on
 * IntEnum. The private constructor makes these two the only instances. Each static lookup passes
 * this class to the matching IntEnum helper, so the name and int lookups, the map, the list and
 * the iterator all work over just those two constants.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseDataStatusEnum extends IntEnum
{
    public static final int USING_VALUE = 0;
    public static final int FORBIDDEN_VALUE = 1;
    
    public static final BaseDataStatusEnum USING = new BaseDataStatusEnum("USING", USING_VALUE);
    public static final BaseDataStatusEnum FORBIDDEN = new BaseDataStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);
    
    private BaseDataStatusEnum(String name, int value)
    {
        super(name, value);
    }
    
    public static BaseDataStatusEnum getEnum(String name)
    {
        return (BaseDataStatusEnum)getEnum(BaseDataStatusEnum.class, name);
    }
    
    public static BaseDataStatusEnum getEnum(int value)
    {
        return (BaseDataStatusEnum)getEnum(BaseDataStatusEnum.class, value);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(BaseDataStatusEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(BaseDataStatusEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(BaseDataStatusEnum.class);
    }
}
