/*
 * Business exception type for this module: each error is a NumericExceptionSubItem constant
 * pairing a three-digit code with a key string, and getMainCode supplies the module-wide "88".
 * Four constructors cover the combinations of optional cause and message parameters, all
 * funnelling into one superclass call. Callers throw it with one of the constants below, for
 * example new TDCloudException(TDCloudException.NUMBER_EXIST_ERROR, new Object[]{number}).
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class TDCloudException extends EASBizException
{
    /**
     * The only constructor that reaches EASBizException; the others pass null for whichever of
     * cause or errorParams they omit.
     */
    public TDCloudException(NumericExceptionSubItem item, Throwable cause, Object[] errorParams)
    {
        super(item, cause, errorParams);
    }

    public TDCloudException(NumericExceptionSubItem item, Object[] errorParams)
    {
        this(item, null, errorParams);
    }

    public TDCloudException(NumericExceptionSubItem item, Throwable cause)
    {
        this(item, cause, null);
    }

    public TDCloudException(NumericExceptionSubItem item)
    {
        this(item, null, null);
    }
    
    /**
     * Returned unchanged for every instance, so all sub-items here share the main code "88" and
     * differ only by their sub-item code.
     */
    private static final String MAINCODE = "88";
    
    public String getMainCode()
    {
        return MAINCODE;
    }
    
    /**
     * Sub-item codes run without gaps from "000" to "014", and each key string equals its
     * constant's name; DELETE_STATUS_ERROR, DELETE_STATUS_ERROR1 and DELETE_STATUS_ERROR2 are
     * three distinct codes, "004", "005" and "013".
     */
    public static final NumericExceptionSubItem SUBMIT_STATUS_ERROR = new NumericExceptionSubItem("000", "SUBMIT_STATUS_ERROR");
    public static final NumericExceptionSubItem AUDIT_STATUS_ERROR = new NumericExceptionSubItem("001", "AUDIT_STATUS_ERROR");
    public static final NumericExceptionSubItem UNAUDIT_STATUS_ERROR = new NumericExceptionSubItem("002", "UNAUDIT_STATUS_ERROR");
    public static final NumericExceptionSubItem CLOSE_STATUS_ERROR = new NumericExceptionSubItem("003", "CLOSE_STATUS_ERROR");
    public static final NumericExceptionSubItem DELETE_STATUS_ERROR = new NumericExceptionSubItem("004", "DELETE_STATUS_ERROR");
    public static final NumericExceptionSubItem DELETE_STATUS_ERROR1 = new NumericExceptionSubItem("005", "DELETE_STATUS_ERROR1");
    public static final NumericExceptionSubItem CANCEL_STATUS_ERROR = new NumericExceptionSubItem("006", "CANCEL_STATUS_ERROR");
    public static final NumericExceptionSubItem CANCELCANCEL_STATUS_ERROR = new NumericExceptionSubItem("007", "CANCELCANCEL_STATUS_ERROR");
    public static final NumericExceptionSubItem ALARM_UNDO = new NumericExceptionSubItem("008", "ALARM_UNDO");
    public static final NumericExceptionSubItem ALARM_DO = new NumericExceptionSubItem("009", "ALARM_DO");
    public static final NumericExceptionSubItem UNCLOSE_STATUS_ERROR = new NumericExceptionSubItem("010", "UNCLOSE_STATUS_ERROR");
    public static final NumericExceptionSubItem CANCELCANCEL_CONTAINS = new NumericExceptionSubItem("011", "CANCELCANCEL_CONTAINS");
    public static final NumericExceptionSubItem DELETE_USED_ERROR = new NumericExceptionSubItem("012", "DELETE_USED_ERROR");
    public static final NumericExceptionSubItem DELETE_STATUS_ERROR2 = new NumericExceptionSubItem("013", "DELETE_STATUS_ERROR2");
    public static final NumericExceptionSubItem NUMBER_EXIST_ERROR = new NumericExceptionSubItem("014", "NUMBER_EXIST_ERROR");
}
