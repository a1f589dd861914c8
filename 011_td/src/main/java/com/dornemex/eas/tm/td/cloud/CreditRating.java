/*
 * Closed set of credit rating constants built on StringEnum. There are six instances, A to F, each
 * with an equal name and value, and static helpers look them up by value or list them through the
 * base class's class-keyed registry.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CreditRating extends StringEnum
{
    /**
     * The raw string values, for code that compares or stores plain strings rather than enum
     * instances.
     */
    public static final String A_VALUE = "A";
    public static final String B_VALUE = "B";
    public static final String C_VALUE = "C";
    public static final String D_VALUE = "D";
    public static final String E_VALUE = "E";
    public static final String F_VALUE = "F";
    
    public static final CreditRating A = new CreditRating("A", "A");
    public static final CreditRating B = new CreditRating("B", "B");
    public static final CreditRating C = new CreditRating("C", "C");
    public static final CreditRating D = new CreditRating("D", "D");
    public static final CreditRating E = new CreditRating("E", "E");
    public static final CreditRating F = new CreditRating("F", "F");
    /**
     * construct function
     */
    private CreditRating(String name, String creditRating)
    {
        super(name,creditRating);
    }

    /**
     * according to the value to get the enum
     */
    public static CreditRating getEnum(String creditRating)
    {
        // Resolves a stored value such as "C" to the constant C through the base registry; the
        // result is cast to CreditRating.
        return (CreditRating)getEnum(CreditRating.class, creditRating);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(CreditRating.class);
    }

    /**
     * The list and iterator come from the base class registry for this class, so they cover the
     * six constants above.
     */
    public static List getEnumList()
    {
        return getEnumList(CreditRating.class);
    }

    public static Iterator iterator()
    {
        return iterator(CreditRating.class);
    }
}
