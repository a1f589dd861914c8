/*
 * Fixed set of bill states, each pairing a constant name with the lowercase string that is
 * actually stored. The private constructor limits the set to the ten constants declared here. The
 * static helpers delegate to StringEnum, passing this class, so lookups, maps, lists and iteration
 * cover only these constants.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillStateEnum extends StringEnum
{
    public static final String APPROVED_VALUE = "approved";
    public static final String SAVE_VALUE = "save";
    public static final String SUBMIT_VALUE = "submit";
    public static final String DISCARD_VALUE = "discard";
    public static final String PASS_VALUE = "pass";
    public static final String UNPASS_VALUE = "unpass";
    public static final String APPROVING_VALUE = "approving";
    public static final String CLOSE_VALUE = "close";
    public static final String CALLBACK_VALUE = "callback";
    public static final String INVALID_VALUE = "invalid";
    public static final BillStateEnum APPROVED = new BillStateEnum("APPROVED", APPROVED_VALUE);
    public static final BillStateEnum SAVE = new BillStateEnum("SAVE", SAVE_VALUE);
    public static final BillStateEnum SUBMIT = new BillStateEnum("SUBMIT", SUBMIT_VALUE);
    public static final BillStateEnum DISCARD = new BillStateEnum("DISCARD", DISCARD_VALUE);
    public static final BillStateEnum PASS = new BillStateEnum("PASS", PASS_VALUE);
    public static final BillStateEnum UNPASS = new BillStateEnum("UNPASS", UNPASS_VALUE);
    public static final BillStateEnum APPROVING = new BillStateEnum("APPROVING", APPROVING_VALUE);
    public static final BillStateEnum CLOSE = new BillStateEnum("CLOSE", CLOSE_VALUE);
    public static final BillStateEnum CALLBACK = new BillStateEnum("CALLBACK", CALLBACK_VALUE);
    /**
     * This constant name is mixed case, unlike the others, so any code that matches by name must
     * use "Invalid" exactly; its stored value is still the lowercase "invalid".
     */
    public static final BillStateEnum Invalid = new BillStateEnum("Invalid", INVALID_VALUE);

    private BillStateEnum(String name, String value)
    {
        super(name, value);
    }

    /**
     * Looks up by stored value, not by constant name: getEnum("submit") gives SUBMIT, which is how
     * AbstractSettlementBillInfo.getState turns its stored string back into a state.
     */
    public static BillStateEnum getEnum(String value)
    {
        return (BillStateEnum)getEnum(BillStateEnum.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(BillStateEnum.class);
    }

    public static List getEnumList()
    {
        return getEnumList(BillStateEnum.class);
    }

    public static Iterator iterator()
    {
        return iterator(BillStateEnum.class);
    }
}
