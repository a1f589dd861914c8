/*
 * String-valued enumeration of income invoice statuses. It defines ten constants whose values are
 * the strings "0" through "9". The private constructor limits the set to these constants. The
 * static lookups all delegate to StringEnum with this class as the key, so they see only the
 * constants declared here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeStatusEnum extends StringEnum
{
    /**
     * The value strings are what getEnum matches against and what is stored when a status is saved
     * as a string. Changing one breaks lookups of data that already holds the old value.
     */
    public static final String NORMAL_VALUE = "0";     
    public static final String CANCEL_VALUE = "1";     
    public static final String UNUSUAL_VALUE = "2";     
    public static final String LOSECONTROL_VALUE = "3";     
    public static final String CREDIT_VALUE = "4";     
    public static final String RETURN_VALUE = "5";     
    public static final String UNNORMAL_VALUE = "6";     
    public static final String UNCONFIRMRED_VALUE = "7";     
    public static final String PARTLYRED_VALUE = "8";     
    public static final String FULLRED_VALUE = "9";  
    
    /**
     * 初始化属性
     */
    public static final IncomeStatusEnum NORMAL = new IncomeStatusEnum("NORMAL",NORMAL_VALUE);
    /**
     * Each constant pairs its own name with the matching value constant above. For example, CANCEL
     * has the value "1".
     */
    public static final IncomeStatusEnum CANCEL = new IncomeStatusEnum("CANCEL",CANCEL_VALUE);
    public static final IncomeStatusEnum UNUSUAL = new IncomeStatusEnum("UNUSUAL",UNUSUAL_VALUE);
    public static final IncomeStatusEnum LOSECONTROL = new IncomeStatusEnum("LOSECONTROL",LOSECONTROL_VALUE);
    public static final IncomeStatusEnum CREDIT = new IncomeStatusEnum("CREDIT",CREDIT_VALUE);
    public static final IncomeStatusEnum RETURN = new IncomeStatusEnum("RETURN",RETURN_VALUE);
    public static final IncomeStatusEnum UNNORMAL = new IncomeStatusEnum("UNNORMAL",UNNORMAL_VALUE);
    public static final IncomeStatusEnum UNCONFIRMRED = new IncomeStatusEnum("UNCONFIRMRED",UNCONFIRMRED_VALUE);
    public static final IncomeStatusEnum PARTLYRED = new IncomeStatusEnum("PARTLYRED",PARTLYRED_VALUE);
    public static final IncomeStatusEnum FULLRED = new IncomeStatusEnum("FULLRED",FULLRED_VALUE);

    
    /**
     * 构造函数
     * @param name 枚举名称
     * @param value 枚举值
     */
    private IncomeStatusEnum(String name, String value)
    {
        // Being private, this constructor prevents any status from being created outside the ten
        // declared here.
        super(name, value);
    }

    /**
     *按值获取收票状态
     * @param incomeStatusEnum 收票状态值
     * @return 对应的收票状态
     */
    public static IncomeStatusEnum getEnum(String incomeStatusEnum)
    {
        // Looks up by the stored value string, not by the constant's name. For example, "5"
        // resolves to RETURN.
        return (IncomeStatusEnum)getEnum(IncomeStatusEnum.class, incomeStatusEnum);
    }
    /**
     *获取全部收票状态
     * @return Map
     */
    public static Map getEnumMap()
    {
        // Collects all ten statuses through StringEnum, keyed by this class.
        return getEnumMap(IncomeStatusEnum.class);
    }
    /**
     *获取全部收票状态
     * @return List
     */
    public static List getEnumList()
    {
        // The same ten constants as getEnumMap, returned as a List.
        return getEnumList(IncomeStatusEnum.class);
    }
    /**
     *遍历全部收票状态
     * @return Iterator
     */
    public static Iterator iterator()
    {
        // Iterates the same constants that getEnumList returns.
        return iterator(IncomeStatusEnum.class);
    }
}
