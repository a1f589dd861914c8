/*
 * Lists the three ways a user can be identified, as StringEnum constants whose name and value are
 * the same mixed-case word; the private constructor keeps the set fixed at these three.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * How a user of the e-declaration service is identified.
 */
public class UserTypeEnum extends StringEnum
{
    /**
     * String forms of the values, each equal to the value of the instance below it, for use where
     * a constant string is needed.
     */
    public static final String MOBILE_VALUE = "Mobile";
    public static final String EMAIL_VALUE = "Email";
    public static final String USERNAME_VALUE = "UserName";

    public static final UserTypeEnum Mobile = new UserTypeEnum("Mobile", MOBILE_VALUE);
    public static final UserTypeEnum Email = new UserTypeEnum("Email", EMAIL_VALUE);
    public static final UserTypeEnum UserName = new UserTypeEnum("UserName", USERNAME_VALUE);

    private UserTypeEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Resolves a stored value such as "Email" to its constant; the lookup is scoped to this class,
     * so the cast holds.
     */
    public static UserTypeEnum getEnum(String value)
    {
        return (UserTypeEnum)getEnum(UserTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(UserTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(UserTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(UserTypeEnum.class);
    }
}
