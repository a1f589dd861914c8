/*
 * Defines a string-valued status enumeration on the StringEnum base: four constants whose stored
 * codes are "0" to "3", plus static lookups that all pass StatusEnum.class so the base class
 * returns only this type's members. Unlike the int-valued enums it has no lookup by int.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatusEnum extends StringEnum
{
    /**
     * The codes are Strings, not ints, so a stored status must be compared as text, e.g. "2"
     * rather than 2.
     */
    public static final String ADDNEW_VALUE = "0";
    public static final String SAVE_VALUE = "1";
    public static final String ENABLE_VALUE = "2";
    public static final String DISENABLE_VALUE = "3";
    
    /**
     * Each constant passes its name and its code to the superclass; the names for Enable and
     * DisEnable keep that mixed case exactly.
     */
    public static final StatusEnum ADDNEW = new StatusEnum("ADDNEW", ADDNEW_VALUE);
    public static final StatusEnum SAVE = new StatusEnum("SAVE", SAVE_VALUE);
    public static final StatusEnum Enable = new StatusEnum("Enable", ENABLE_VALUE);
    public static final StatusEnum DisEnable = new StatusEnum("DisEnable", DISENABLE_VALUE);
    
    /**
     * 构造函数
     * @param String name 枚举值字符串描述
     * @param String statusEnum 枚举值字符串描述
     */
    private StatusEnum(String name, String statusEnum) {
        // The constructor is private, so the four constants above are the only instances this
        // class creates.
        super(name, statusEnum);
    }
    /**
     * 根据字符串描述，返回枚举值
     * @param String name 枚举值字符串描述
     * @return com.dornemex.eas.tm.td.StatusEnum 枚举类型结果
     */
    public static StatusEnum getEnum(String statusEnum) {
        // The cast is needed because the base lookup returns a general type.
        return (StatusEnum)getEnum(StatusEnum.class, statusEnum);
    }
    /**
     * 获取枚举类型值Map
     * @return java.util.Map 枚举Map
     */
    public static Map getEnumMap() {
        return getEnumMap(StatusEnum.class);
    }
    /**
     * 获取枚举类型列表
     * @return java.util.List 枚举列表
     */
    public static List getEnumList() {
        return getEnumList(StatusEnum.class);
    }
    /**
     * 获取枚举类型值集合
     * @return java.util.Iterator 枚举值集合
     */
    public static Iterator iterator() {
        return iterator(StatusEnum.class);
    }
    
}
