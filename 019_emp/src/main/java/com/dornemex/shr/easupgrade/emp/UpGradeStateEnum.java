/*
 * Integer-backed enum of a person's upgrade state, built on IntEnum. It has two constants and
 * static lookups by name or value, plus the map, list and iterator of all constants, each
 * delegating to IntEnum with this class as the key.
 */
package com.dornemex.shr.easupgrade.emp;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 员工升级状态：1 成功，2 失败（失败的人员在再次升级时重新处理）。
 */
public class UpGradeStateEnum extends IntEnum
{
    public static final int SUCCESS_VALUE = 1;
    public static final int FAILED_VALUE = 2;

    public static final UpGradeStateEnum success = new UpGradeStateEnum("success", SUCCESS_VALUE);
    public static final UpGradeStateEnum failed = new UpGradeStateEnum("failed", FAILED_VALUE);

    /**
     * Private, so success and failed are the only instances that can ever exist.
     */
    private UpGradeStateEnum(String name, int value)
    {
        super(name, value);
    }

    public static UpGradeStateEnum getEnum(String name)
    {
        return (UpGradeStateEnum) getEnum(UpGradeStateEnum.class, name);
    }

    /**
     * Looks a constant up by its stored int; for example, 2 gives failed.
     */
    public static UpGradeStateEnum getEnum(int value)
    {
        return (UpGradeStateEnum) getEnum(UpGradeStateEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(UpGradeStateEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(UpGradeStateEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(UpGradeStateEnum.class);
    }
}
