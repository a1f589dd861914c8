/*
 * Three-member StringEnum with values "1", "2" and "3", plus the usual static helpers that pass
 * this class to StringEnum's lookup methods. getEnum matches on the value string, so getEnum("2")
 * resolves to KJ. The constructor is private, so no further members can be created.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class companyType extends StringEnum
{
    private companyType(String name, String value)
    {
        super(name, value);
    }

    public static companyType getEnum(String value)
    {
        return (companyType)getEnum(companyType.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(companyType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(companyType.class);
    }

    public static Iterator iterator()
    {
        return iterator(companyType.class);
    }

    public static final String JS_VALUE = "1";
    public static final String KJ_VALUE = "2";
    public static final String GX_VALUE = "3";

    public static final companyType JS = new companyType("JS", JS_VALUE);
    public static final companyType KJ = new companyType("KJ", KJ_VALUE);
    public static final companyType GX = new companyType("GX", GX_VALUE);

}
