/*
 * Defines two int-coded setting states on top of IntEnum: USING (0) and FORBIDDEN (1). The
 * constructor is private and is called only from the static block, so these two are the only
 * instances. The lookup and listing methods delegate to IntEnum with this class as the key.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PwySettingStatusEnum extends IntEnum
{

    private PwySettingStatusEnum(String name, int value)
    {
        super(name, value);
    }

    public static PwySettingStatusEnum getEnum(String name)
    {
        return (PwySettingStatusEnum)getEnum(PwySettingStatusEnum.class, name);
    }

    public static PwySettingStatusEnum getEnum(int value)
    {
        return (PwySettingStatusEnum)getEnum(PwySettingStatusEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(PwySettingStatusEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(PwySettingStatusEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(PwySettingStatusEnum.class);
    }

    /**
     * USING_VALUE and FORBIDDEN_VALUE must stay equal to the codes given to USING and FORBIDDEN in
     * the static block.
     */
    public static final int USING_VALUE = 0;
    public static final int FORBIDDEN_VALUE = 1;
    public static final PwySettingStatusEnum USING;
    public static final PwySettingStatusEnum FORBIDDEN;

    static 
    {
        USING = new PwySettingStatusEnum("USING", 0);
        FORBIDDEN = new PwySettingStatusEnum("FORBIDDEN", 1);
    }
}
