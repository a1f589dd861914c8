/*
 * String-backed status enumeration with three constants: ALL with code "-1", UnAuthenticate with
 * "0" and Authenticate with "1". The private constructor makes these the only instances, and the
 * static helpers look them up or list them through StringEnum by class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class downLoadAuthenticateStatusEnum extends StringEnum
{
    public static final String ALL_VALUE = "-1";
    public static final String UNAUTHENTICATE_VALUE = "0";
    public static final String AUTHENTICATE_VALUE = "1";
    public static final downLoadAuthenticateStatusEnum ALL = new downLoadAuthenticateStatusEnum("ALL", ALL_VALUE);
    public static final downLoadAuthenticateStatusEnum UnAuthenticate = new downLoadAuthenticateStatusEnum("UnAuthenticate", UNAUTHENTICATE_VALUE);
    public static final downLoadAuthenticateStatusEnum Authenticate = new downLoadAuthenticateStatusEnum("Authenticate", AUTHENTICATE_VALUE);
    private downLoadAuthenticateStatusEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Looks up by code: for example, "-1" gives ALL and "1" gives Authenticate. The result for any
     * other code depends on StringEnum.getEnum.
     */
    public static downLoadAuthenticateStatusEnum getEnum(String value)
    {
        return (downLoadAuthenticateStatusEnum)getEnum(downLoadAuthenticateStatusEnum.class, value);
    }
    /**
     * The map, list and iterator helpers all pass this class to StringEnum, so they draw on the
     * same set of constants.
     */
    public static Map getEnumMap()
    {
        return getEnumMap(downLoadAuthenticateStatusEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(downLoadAuthenticateStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(downLoadAuthenticateStatusEnum.class);
    }
}
