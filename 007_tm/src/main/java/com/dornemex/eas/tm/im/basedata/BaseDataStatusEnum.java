/*
 * Integer-backed enum of base-data status with two constants, USING at 0 and FORBIDDEN at 1. Every
 * static helper passes BaseDataStatusEnum.class to the matching IntEnum method and, where one
 * object comes back, casts it to this type.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述:基础资料状态枚举
 */
public class BaseDataStatusEnum extends IntEnum {
    /**
     * Private so that the two constants below are the only instances.
     */
    private BaseDataStatusEnum(String name, final int baseDataStatusEnum) {
        super(name, baseDataStatusEnum);
    }

    /**
     * 使用
     */
    public static final int USING_VALUE = 0;

    /**
     * 禁用
     */
    public static final int FORBIDDEN_VALUE = 1;

    public static final BaseDataStatusEnum USING = new BaseDataStatusEnum(
            "USING", USING_VALUE);
    public static final BaseDataStatusEnum FORBIDDEN = new BaseDataStatusEnum(
            "FORBIDDEN", FORBIDDEN_VALUE);

    /**
     * This String overload and the int one below both delegate to IntEnum.getEnum with this class,
     * differing only in the key type.
     */
    public static BaseDataStatusEnum getEnum(String baseDataStatusEnum) {
        return (BaseDataStatusEnum) getEnum(BaseDataStatusEnum.class,
                baseDataStatusEnum);
    }

    public static BaseDataStatusEnum getEnum(int baseDataStatusEnum) {
        return (BaseDataStatusEnum) getEnum(BaseDataStatusEnum.class,
                baseDataStatusEnum);
    }

    public static Map getEnumMap() {
        return getEnumMap(BaseDataStatusEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(BaseDataStatusEnum.class);
    }

    public static Iterator iterator() {
        return iterator(BaseDataStatusEnum.class);
    }
}
