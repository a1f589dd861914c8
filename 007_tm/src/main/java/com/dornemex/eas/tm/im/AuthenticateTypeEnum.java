/*
 * Defines the two authentication modes, online ("0") and offline ("1"), as StringEnum entries that
 * can be resolved from their code.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AuthenticateTypeEnum extends StringEnum
{
    
    /**
     * The codes are strings, so an int or boolean flag held elsewhere has to be turned into the
     * text "0" or "1" before lookup. Any other text has no entry in this class.
     */
    public static final String ONLINE_VALUE = "0";
    
    public static final String OFFLINE_VALUE = "1";
    

    public final static AuthenticateTypeEnum ONLINE = new AuthenticateTypeEnum("ONLINE", ONLINE_VALUE);
    
    public final static AuthenticateTypeEnum OFFLINE = new AuthenticateTypeEnum("OFFLINE", OFFLINE_VALUE);

    /**
     * 构造函数
     * @param name 枚举项的名称
     * @param value 枚举项的值
     */
    private AuthenticateTypeEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * 取枚举项
     * @param value 枚举项的值
     * @return 如果存在指定值的枚举项，返回该枚举值，否则返回空值
     */
    public static AuthenticateTypeEnum getEnum(String value)
    {
        // For example, getEnum("1") gives OFFLINE and getEnum("0") gives ONLINE.
        return (AuthenticateTypeEnum)getEnum(AuthenticateTypeEnum.class, value);
    }

    /**
     * 取枚举项的Map
     * @return 返回枚举项的Map
     */
    public static Map getEnumMap()
    {
        return getEnumMap(AuthenticateTypeEnum.class);
    }

    /**
     * 取枚举项的List
     * @return 返回枚举项的List
     */
    public static List getEnumList()
    {
        return getEnumList(AuthenticateTypeEnum.class);
    }

    /**
     * 取枚举项的迭代器
     * @return 返回枚举项的迭代器
     */
    public static Iterator iterator()
    {
        return iterator(AuthenticateTypeEnum.class) ;
    }
}
