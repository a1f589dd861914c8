/*
 * Enabled/disabled flag for an automatic scheme, stored as a string code. USING is "1" and
 * FORBIDDEN is "0". getEnum turns a stored code back into one of the two shared instances.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 自动执行方案 状态
 *
 */
public class AutoSchemeStatusEnum extends StringEnum
{
	/**
	 * 启用
	 */
    public static final String USING_VALUE = "1";	
	/**
	 * 禁用
	 */
    public static final String FORBIDDEN_VALUE = "0";
    
    /**
     * The constant names are fixed text; only the codes are what getEnum matches.
     */
    public static final AutoSchemeStatusEnum USING = new AutoSchemeStatusEnum("USING", USING_VALUE);
    public static final AutoSchemeStatusEnum FORBIDDEN = new AutoSchemeStatusEnum("FORBIDDEN", FORBIDDEN_VALUE);
    
    /**
     * Private constructor, so USING and FORBIDDEN are the only instances.
     */
    private AutoSchemeStatusEnum(String name, String value) {
        super(name, value);
    }

    /**
     * For example, getEnum("0") yields FORBIDDEN.
     */
    public static AutoSchemeStatusEnum getEnum(String value) {
        return (AutoSchemeStatusEnum) getEnum(AutoSchemeStatusEnum.class, value);
    }
    
    public static Map getEnumMap() {
        return getEnumMap(AutoSchemeStatusEnum.class);
    }
    
    public static List getEnumList() {
        return getEnumList(AutoSchemeStatusEnum.class);
    }
    
    public static Iterator iterator() {
        return iterator(AutoSchemeStatusEnum.class);
    }
}
