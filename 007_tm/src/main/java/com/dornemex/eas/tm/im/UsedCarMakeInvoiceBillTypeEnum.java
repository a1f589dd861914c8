/*
 * String-valued enumeration of two bill types, with the invoice request stored as "1" and the
 * invoice-making bill as "2". The static helpers hand this class to the inherited StringEnum
 * lookups to resolve one constant or to list all of them.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UsedCarMakeInvoiceBillTypeEnum extends StringEnum {
    public static final String USEDCARINVOICEREQ_VALUE = "1";
    public static final String USEDCARMAKEINVOICE_VALUE = "2";
    public static final UsedCarMakeInvoiceBillTypeEnum UsedCarInvoiceReq = new UsedCarMakeInvoiceBillTypeEnum("UsedCarInvoiceReq", USEDCARINVOICEREQ_VALUE);
    public static final UsedCarMakeInvoiceBillTypeEnum UsedCarMakeInvoice = new UsedCarMakeInvoiceBillTypeEnum("UsedCarMakeInvoice", USEDCARMAKEINVOICE_VALUE);

    /**
     * Private, so no constants beyond the two declared here can be created.
     */
    private UsedCarMakeInvoiceBillTypeEnum(String name, String usedCarMakeInvoiceBillTypeEnum) {
        super(name, usedCarMakeInvoiceBillTypeEnum);
    }

    public static UsedCarMakeInvoiceBillTypeEnum getEnum(String usedCarMakeInvoiceBillTypeEnum) {
        return (UsedCarMakeInvoiceBillTypeEnum) getEnum(UsedCarMakeInvoiceBillTypeEnum.class, usedCarMakeInvoiceBillTypeEnum);
    }

    public static Map getEnumMap() {
        return getEnumMap(UsedCarMakeInvoiceBillTypeEnum.class);
    }

    public static List getEnumList() {
        return getEnumList(UsedCarMakeInvoiceBillTypeEnum.class);
    }

    /**
     * Iterates the constants through the inherited helper; the raw Iterator, Map and List types
     * returned here mean callers must cast the elements.
     */
    public static Iterator iterator() {
        return iterator(UsedCarMakeInvoiceBillTypeEnum.class);
    }
}
