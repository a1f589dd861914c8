/*
 * String-valued enumeration with three constants, INV, MKV and ALL, built on StringEnum. Each
 * static accessor passes this class to the matching inherited method.
 */
package com.dornemex.eas.tm.im.rpt;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddSyncLogDataTypeEnum extends StringEnum
{
    private AddSyncLogDataTypeEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * Passes the value string with this class to the inherited lookup and casts the result.
     */
    public static AddSyncLogDataTypeEnum getEnum(String value)
    {
        return (AddSyncLogDataTypeEnum)getEnum(com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum.class);
    }

    /**
     * Each *_VALUE string repeats the value given to the constant of the same name, so the two
     * must change together.
     */
    public final static String INV_VALUE = "1";
    public final static String MKV_VALUE = "2";
    public final static String ALL_VALUE = "3";
    public final static AddSyncLogDataTypeEnum INV = new AddSyncLogDataTypeEnum("INV", "1");
    public final static AddSyncLogDataTypeEnum MKV = new AddSyncLogDataTypeEnum("MKV", "2");
    public final static AddSyncLogDataTypeEnum ALL = new AddSyncLogDataTypeEnum("ALL", "3");
}
