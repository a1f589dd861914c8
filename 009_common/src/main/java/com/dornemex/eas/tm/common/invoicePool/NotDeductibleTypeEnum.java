/*
 * Five-member string enumeration built on StringEnum. Each instance pairs a mixed-case name with a
 * value string, and the static lookups delegate to StringEnum with this class as the key. The
 * private constructor limits the instances to the five declared here.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotDeductibleTypeEnum extends StringEnum
{
    /**
     * The value strings run from "1" to "5" in declaration order and become each instance's second
     * constructor argument. As compile-time constants they are set before the instances are built.
     */
    public final static String NONTAXABLEITEM_VALUE = "1";//非应税项目
    public final static String TAXFREEITEM_VALUE = "2";//免税项目
    public final static String COLLECTIVEORINDIVIDUAL_VALUE = "3";//个人或集体福利
    public final static String ABNORMALLOSS_VALUE = "4";//非正常损失
    public final static String OTHER_VALUE = "5";//其他

    private NotDeductibleTypeEnum(String name, String notDeductibleTypeEnum)
    {
        super(name, notDeductibleTypeEnum);
    }

    /**
     * Each name string passed to the constructor matches its field name, for example "Other" for
     * Other, while the value constants use upper case.
     */
    public static final NotDeductibleTypeEnum NonTaxableItem = new NotDeductibleTypeEnum("NonTaxableItem", NONTAXABLEITEM_VALUE);

    public static final NotDeductibleTypeEnum TaxFreeItem = new NotDeductibleTypeEnum("TaxFreeItem", TAXFREEITEM_VALUE);

    public static final NotDeductibleTypeEnum CollectiveOrIndividual = new NotDeductibleTypeEnum("CollectiveOrIndividual", COLLECTIVEORINDIVIDUAL_VALUE);

    public static final NotDeductibleTypeEnum AbnormalLoss = new NotDeductibleTypeEnum("AbnormalLoss", ABNORMALLOSS_VALUE);

    public static final NotDeductibleTypeEnum Other = new NotDeductibleTypeEnum("Other", OTHER_VALUE);

    /**
     * Hands the given string to StringEnum.getEnum with this class and casts the result to
     * NotDeductibleTypeEnum.
     */
    public static NotDeductibleTypeEnum getEnum(String notDeductibleTypeEnum)
    {
        return (NotDeductibleTypeEnum)getEnum(NotDeductibleTypeEnum.class, notDeductibleTypeEnum);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(NotDeductibleTypeEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(NotDeductibleTypeEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(NotDeductibleTypeEnum.class);
    }
}
