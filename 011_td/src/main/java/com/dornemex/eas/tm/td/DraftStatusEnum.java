/*
 * Defines a closed set of draft statuses, each pairing a constant name with an integer code.
 * Lookups by name or code, and the map, list and iterator views, are all handed to the IntEnum
 * base, keyed on this class. The constructor is private, so the six static constants are the only
 * instances.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DraftStatusEnum extends IntEnum
{
    /**
     * NULL_VALUE is -1, outside the range 1 to 5 used by the other five statuses, so it can stand
     * for a status that is not set.
     */
    public static final int NULL_VALUE = -1;
    public static final int SAVE_VALUE = 1;
    public static final int SUBMIT_VALUE = 2;
    public static final int AUDIT_VALUE = 3;
    public static final int DECLARED_VALUE = 4;
    public static final int DECLARING_VALUE = 5;
	//未提交  已提交 已审核 申报完成  正在申报中
    public static final DraftStatusEnum NULL = new DraftStatusEnum("NULL", NULL_VALUE);
    public static final DraftStatusEnum SAVE = new DraftStatusEnum("SAVE", SAVE_VALUE);
    public static final DraftStatusEnum SUBMIT = new DraftStatusEnum("SUBMIT", SUBMIT_VALUE);
    public static final DraftStatusEnum AUDIT = new DraftStatusEnum("AUDIT", AUDIT_VALUE);
    public static final DraftStatusEnum DECLARED = new DraftStatusEnum("DECLARED", DECLARED_VALUE);
    public static final DraftStatusEnum DECLARING = new DraftStatusEnum("DECLARING", DECLARING_VALUE);
    
    private DraftStatusEnum(String name, int value)
    {
        super(name, value);
    }

    /**
     * Looks up a constant by the name passed to its constructor, such as "SUBMIT"; what an unknown
     * name gives back is left to the base class.
     */
    public static DraftStatusEnum getEnum(String name)
    {
        return (DraftStatusEnum)getEnum(DraftStatusEnum.class, name);
    }

    /**
     * Looks up a constant by its integer code, e.g. 3 matches AUDIT because AUDIT_VALUE is 3.
     */
    public static DraftStatusEnum getEnum(int value)
    {
        return (DraftStatusEnum)getEnum(DraftStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(DraftStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(DraftStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(DraftStatusEnum.class);
    }
}
