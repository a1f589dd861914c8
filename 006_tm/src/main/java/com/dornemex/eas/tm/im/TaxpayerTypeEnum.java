/*
 * Defines the taxpayer type as a fixed set of three IntEnum instances, each pairing a name with an
 * int value. The static lookups pass TaxpayerTypeEnum.class to the inherited IntEnum helpers, so
 * results are scoped to this type. The public *_VALUE ints repeat the instance values (-1, 0, 1),
 * so they must be kept in step.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxpayerTypeEnum extends IntEnum
{
    public static final int DEFAULTTYPE_VALUE = -1;
    public static final int COMMONTAXPAYER_VALUE = 0;
    public static final int SMTAXPAYER_VALUE = 1;

    /**
     * Private, so the three constants below are the only instances.
     */
    private TaxpayerTypeEnum(String name, int value)
    {
        super(name, value);
    }

    public static TaxpayerTypeEnum getEnum(String name)
    {
        // The cast relies on the lookup being keyed by TaxpayerTypeEnum.class.
        return (TaxpayerTypeEnum)getEnum(TaxpayerTypeEnum.class, name);
    }

    public static TaxpayerTypeEnum getEnum(int value)
    {
        return (TaxpayerTypeEnum)getEnum(TaxpayerTypeEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(TaxpayerTypeEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(TaxpayerTypeEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(TaxpayerTypeEnum.class);
    }
    /** 默认类型 */
    public static final TaxpayerTypeEnum DEFAULTTYPE = new TaxpayerTypeEnum("DEFAULTTYPE", -1);
    /** 普通纳税人 */
    public static final TaxpayerTypeEnum COMMONTAXPAYER = new TaxpayerTypeEnum("COMMONTAXPAYER", 0);
    /** 小规模纳税人 */
    public static final TaxpayerTypeEnum SMTAXPAYER = new TaxpayerTypeEnum("SMTAXPAYER", 1);
}
