/*
 * Fixed set of three language entries, each pairing a locale-style name with a short stored value.
 * The static helpers look entries up by value, or list them, through the StringEnum base, passing
 * this class to select its entries.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 多语言枚举
 */
public class IMLanguageEnum extends StringEnum {
    /**
     * 英文
     */
    public static final String EN_US_VALUE = "l1";
    /**
     * 简体
     */
    public static final String ZH_CN_VALUE = "l2";
    /**
     * 繁体
     */
    public static final String ZH_TW_VALUE = "l3";

    public static final IMLanguageEnum en_US = new IMLanguageEnum("en_US", EN_US_VALUE);

    public static final IMLanguageEnum zh_CN = new IMLanguageEnum("zh_CN", ZH_CN_VALUE);

    public static final IMLanguageEnum zh_TW = new IMLanguageEnum("zh_TW", ZH_TW_VALUE);

    /**
     * Private, so the three constants declared above are the only instances.
     */
    private IMLanguageEnum(String name, String value) {
        super(name, value);
    }

    public static IMLanguageEnum getEnum(String value) {
        // Matches on the stored value, not the name. For example, "l2" gives zh_CN.
        return (IMLanguageEnum) getEnum(IMLanguageEnum.class, value);
    }

    public static Map getEnumMap() {
        return getEnumMap(IMLanguageEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(IMLanguageEnum.class);
    }

    public static Iterator iterator() {
        return iterator(IMLanguageEnum.class);
    }

}
