// Stand-in for the platform's com.dornemex.util.enums.EnumUtils: lookups over the constants of an enum class.
package com.dornemex.util.enums;

import java.util.List;

public class EnumUtils
{
    public static List getEnumList(String enumClass)
    {
        try {
            return Enum.getEnumList(Class.forName(enumClass));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no enum " + enumClass, e);
        }
    }
    public static List getEnumList(Class enumClass) { return Enum.getEnumList(enumClass); }
    public static Enum getEnumByValue(Class enumClass, Object value) { return Enum.byValue(enumClass, value); }
    public static Enum getEnumByValue(String enumClass, Object value)
    {
        try {
            return Enum.byValue(Class.forName(enumClass), value);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no enum " + enumClass, e);
        }
    }
    /** The string enum constant of the class with that value (null when none). */
    public static StringEnum getEnumByValue(Class enumClass, String value) { return (StringEnum) Enum.byValue(enumClass, value); }
}
