// Stand-in for the platform's com.dornemex.bos.metadata.query.util.CompareType: the comparison operators of a filter item.
package com.dornemex.bos.metadata.query.util;

import com.dornemex.util.enums.StringEnum;

public class CompareType extends StringEnum
{
    public static final CompareType EQUALS = new CompareType("EQUALS", "=");
    public static final CompareType NOTEQUALS = new CompareType("NOTEQUALS", "<>");
    public static final CompareType GREATER = new CompareType("GREATER", ">");
    public static final CompareType GREATER_EQUALS = new CompareType("GREATER_EQUALS", ">=");
    public static final CompareType LESS = new CompareType("LESS", "<");
    public static final CompareType LESS_EQUALS = new CompareType("LESS_EQUALS", "<=");
    public static final CompareType LIKE = new CompareType("LIKE", "like");
    public static final CompareType NOTLIKE = new CompareType("NOTLIKE", "not like");
    public static final CompareType INCLUDE = new CompareType("INCLUDE", "in");
    public static final CompareType NOTINCLUDE = new CompareType("NOTINCLUDE", "not in");
    public static final CompareType INNER = new CompareType("INNER", "inner");
    public static final CompareType IS = new CompareType("IS", "is");
    public static final CompareType ISNOT = new CompareType("ISNOT", "is not");
    public static final CompareType EMPTY = new CompareType("EMPTY", "empty");
    public static final CompareType NOTEMPTY = new CompareType("NOTEMPTY", "not empty");

    private CompareType(String name, String value) { super(name, value); }
    public static CompareType getEnum(String name) { return (CompareType) getEnum(CompareType.class, name); }
}
