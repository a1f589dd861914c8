/*
 * Business exception for customer mailing operations. Static sub-items pair a three-digit code
 * with a text key, and every instance reports the main code "88" through getMainCode. All
 * constructors funnel into the three-argument one, filling an absent cause or params with null.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class CustomerMailingException extends EASBizException {
    /**
     * Codes run from "000" to "013" in declaration order, one per constant, with no gaps or
     * repeats.
     */
    public static final NumericExceptionSubItem HASACTIVE = new NumericExceptionSubItem("000", "HasActive");
    public static final NumericExceptionSubItem NOTACTIVE = new NumericExceptionSubItem("001", "NotActive");
    public static final NumericExceptionSubItem MAILTYPEERROR = new NumericExceptionSubItem("002", "MailTypeError");
    public static final NumericExceptionSubItem VERIFYERROR1 = new NumericExceptionSubItem("003", "verifyError1");
    public static final NumericExceptionSubItem VERIFYERROR2 = new NumericExceptionSubItem("004", "verifyError2");
    public static final NumericExceptionSubItem VERIFYERROR3 = new NumericExceptionSubItem("005", "verifyError3");
    public static final NumericExceptionSubItem STATEERROR = new NumericExceptionSubItem("006", "stateError");
    public static final NumericExceptionSubItem NUMBERCONFLICT = new NumericExceptionSubItem("007", "NumberConflict");
    public static final NumericExceptionSubItem COMPANY_TOLONG = new NumericExceptionSubItem("008", "company_tolong");
    public static final NumericExceptionSubItem ADDRESS_TOLONG = new NumericExceptionSubItem("009", "address_tolong");
    public static final NumericExceptionSubItem POSTALCODE_TOLONG = new NumericExceptionSubItem("010",
            "postalcode_tolong");
    public static final NumericExceptionSubItem MAILBOX_TOLONG = new NumericExceptionSubItem("011", "mailbox_tolong");
    public static final NumericExceptionSubItem CONTACTS_TOLONG = new NumericExceptionSubItem("012", "contacts_tolong");
    public static final NumericExceptionSubItem TELEPHONE_TOLONG = new NumericExceptionSubItem("013",
            "telephone_tolong");
    /**
     * Returned by getMainCode for every instance, whichever sub-item it carries.
     */
    private static final String MAINCODE = "88";

    public CustomerMailingException(NumericExceptionSubItem info, Throwable cause, Object[] params) {
        super(info, cause, params);
    }

    public CustomerMailingException(NumericExceptionSubItem info, Object[] params) {
        // Delegates with a null cause. The cause-only overload below likewise passes null params,
        // and the one-argument form passes null for both.
        this(info, null, params);
    }

    public CustomerMailingException(NumericExceptionSubItem info, Throwable cause) {
        this(info, cause, null);
    }

    public CustomerMailingException(NumericExceptionSubItem info) {
        this(info, null, null);
    }

    public String getMainCode() {
        return MAINCODE;
    }
}
