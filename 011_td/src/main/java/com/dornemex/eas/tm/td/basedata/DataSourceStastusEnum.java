/*
 * Fixed set of four data-source states, each stored as a one-character string code; lookups and
 * listings go through the inherited StringEnum helpers, keyed by this class.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * State of a data source: new, saved, enabled, disabled.
 */
public class DataSourceStastusEnum extends StringEnum
{
    public static final String ADDNEW_VALUE = "0";
    public static final String SAVE_VALUE = "1";
    public static final String ACTIVE_VALUE = "2";
    public static final String INACTIVE_VALUE = "3";

    public static final DataSourceStastusEnum ADDNEW = new DataSourceStastusEnum("ADDNEW", ADDNEW_VALUE);
    public static final DataSourceStastusEnum SAVE = new DataSourceStastusEnum("SAVE", SAVE_VALUE);
    public static final DataSourceStastusEnum ACTIVE = new DataSourceStastusEnum("ACTIVE", ACTIVE_VALUE);
    public static final DataSourceStastusEnum INACTIVE = new DataSourceStastusEnum("INACTIVE", INACTIVE_VALUE);

    /**
     * The constructor is private, so the four constants above are the only instances there can be.
     */
    private DataSourceStastusEnum(String name, String value)
    {
        super(name, value);
    }
    public static DataSourceStastusEnum getEnum(String value)
    {
        // Maps a stored code such as "2" back to its constant; what happens with an unknown code
        // is decided by StringEnum.
        return (DataSourceStastusEnum)getEnum(DataSourceStastusEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(DataSourceStastusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(DataSourceStastusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(DataSourceStastusEnum.class);
    }
}
