/*
 * Defines the closed set of transaction codes the direct e-declaration code accepts, each a
 * StringEnum whose name and value are the same lowercase code. The five constants are created when
 * the class loads, and the private constructor means no other instance can exist. Callers turn a
 * stored or received code back into its constant with getEnum, or walk all of them through
 * getEnumMap, getEnumList or iterator.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Transaction of the direct e-declaration service: VAT general and small taxpayer returns, quarterly and annual enterprise income tax returns, declaration result query.
 */
public class TeTransTypeEnum extends StringEnum
{
    /**
     * Plain string forms, usable where a compile-time constant is needed, such as a switch case;
     * each equals the value of the matching instance below.
     */
    public static final String ZZSYBNSR_VALUE = "zzsybnsr";
    public static final String ZZSXGMNSR_VALUE = "zzsxgmnsr";
    public static final String QYSDSJB_VALUE = "qysdsjb";
    public static final String QYSDSNB_VALUE = "qysdsnb";
    public static final String SBJGCX_VALUE = "sbjgcx";

    public static final TeTransTypeEnum zzsybnsr = new TeTransTypeEnum("zzsybnsr", ZZSYBNSR_VALUE);
    public static final TeTransTypeEnum zzsxgmnsr = new TeTransTypeEnum("zzsxgmnsr", ZZSXGMNSR_VALUE);
    public static final TeTransTypeEnum qysdsjb = new TeTransTypeEnum("qysdsjb", QYSDSJB_VALUE);
    public static final TeTransTypeEnum qysdsnb = new TeTransTypeEnum("qysdsnb", QYSDSNB_VALUE);
    public static final TeTransTypeEnum sbjgcx = new TeTransTypeEnum("sbjgcx", SBJGCX_VALUE);

    private TeTransTypeEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Looks up by value, not by name; here the two are the same, so getEnum("qysdsjb") yields
     * qysdsjb. The cast holds because the lookup is scoped to this class.
     */
    public static TeTransTypeEnum getEnum(String value)
    {
        return (TeTransTypeEnum)getEnum(TeTransTypeEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TeTransTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TeTransTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(TeTransTypeEnum.class);
    }
}
