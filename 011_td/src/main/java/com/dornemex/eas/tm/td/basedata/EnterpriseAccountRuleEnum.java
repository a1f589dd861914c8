/*
 * Closed set of three string-valued constants built on StringEnum. Each static lookup passes this
 * class to the base helper, so its results cover only these constants.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EnterpriseAccountRuleEnum extends StringEnum
{
    public static final String RULE_01_VALUE = "1";
    public static final String RULE_02_VALUE = "2";
    public static final String RULE_03_VALUE = "3";

    /**
     * The strings "1", "2" and "3" are what getEnum matches against; the first argument is each
     * constant's label.
     */
    public static final EnterpriseAccountRuleEnum RULE_01 = new EnterpriseAccountRuleEnum("RULE_01",RULE_01_VALUE);
    public static final EnterpriseAccountRuleEnum RULE_02 = new EnterpriseAccountRuleEnum("RULE_02",RULE_02_VALUE);
    public static final EnterpriseAccountRuleEnum RULE_03 = new EnterpriseAccountRuleEnum("RULE_03",RULE_03_VALUE);
    /**
     * The constructor is private, so no instances beyond these three can be made outside the
     * class.
     */
    private EnterpriseAccountRuleEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * Turns a value into its constant; for example, getEnum("2") gives RULE_02.
     */
    public static EnterpriseAccountRuleEnum getEnum(String value)
    {
        return (EnterpriseAccountRuleEnum)getEnum(EnterpriseAccountRuleEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(EnterpriseAccountRuleEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(EnterpriseAccountRuleEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(EnterpriseAccountRuleEnum.class);
    }
}
