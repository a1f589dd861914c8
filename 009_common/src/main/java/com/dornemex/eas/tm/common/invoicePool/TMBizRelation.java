/*
 * Fixed set of three string-valued relation constants on StringEnum, with static helpers that pass
 * this class to StringEnum's lookup and listing methods.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TMBizRelation extends StringEnum
{
    /**
     * Digit values "0", "1", "2" in declaration order, distinct from the constant names.
     */
    public static final String NULL_VALUE = "0";
    public static final String MATCHED_VALUE = "1";
    public static final String REIMBURSED_VALUE = "2";
    /**
     * NULL is an ordinary instance with value "0", not a Java null reference; checks such as x ==
     * null do not match it.
     */
    public static final TMBizRelation NULL = new TMBizRelation("NULL",NULL_VALUE);
    public static final TMBizRelation MATCHED = new TMBizRelation("MATCHED",MATCHED_VALUE);
    public static final TMBizRelation REIMBURSED = new TMBizRelation("REIMBURSED",REIMBURSED_VALUE);
    /**
     * Private constructor keeps the set to NULL, MATCHED and REIMBURSED.
     */
    private TMBizRelation(String name,String value)
    {
        super(name,value);
    }
    public static TMBizRelation getEnum(String value)
    {
        return (TMBizRelation)getEnum(TMBizRelation.class,value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TMBizRelation.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TMBizRelation.class);
    }
    public static Iterator iterator()
    {
        return iterator(TMBizRelation.class);
    }
}
