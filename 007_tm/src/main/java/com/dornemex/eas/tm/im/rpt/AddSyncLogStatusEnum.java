/*
 * String-valued enumeration with four sync status constants, ALL_SYNC, NO_SYNC, SYNC_Fail and
 * Part_SYNC, built on StringEnum. Its static accessors each pass this class to the inherited
 * lookup, map, list and iterator methods.
 */
package com.dornemex.eas.tm.im.rpt;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddSyncLogStatusEnum extends StringEnum
{
    private AddSyncLogStatusEnum(String name, String value)
    {
        super(name, value);
    }

    public static AddSyncLogStatusEnum getEnum(String value)
    {
        return (AddSyncLogStatusEnum)getEnum(com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum.class);
    }

    /**
     * Each *_VALUE string repeats the value given to the constant of the same name, so keep both
     * in step.
     */
    public final static String ALL_SYNC_VALUE = "1";
    public final static String NO_SYNC_VALUE = "2";
    public final static String SYNC_FAIL_VALUE = "3";
    public final static String PART_SYNC_VALUE = "4";
    public final static AddSyncLogStatusEnum ALL_SYNC = new AddSyncLogStatusEnum("ALL_SYNC", "1");
    public final static AddSyncLogStatusEnum NO_SYNC = new AddSyncLogStatusEnum("NO_SYNC", "2");
    /**
     * The name strings use the same mixed case as the field names, such as "SYNC_Fail" and
     * "Part_SYNC".
     */
    public final static AddSyncLogStatusEnum SYNC_Fail = new AddSyncLogStatusEnum("SYNC_Fail", "3");
    public final static AddSyncLogStatusEnum Part_SYNC = new AddSyncLogStatusEnum("Part_SYNC", "4");
}
