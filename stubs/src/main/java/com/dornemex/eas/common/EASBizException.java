// Stand-in for the platform's com.dornemex.eas.common.EASBizException: a business error carrying a coded message and its parameters.
package com.dornemex.eas.common;

import com.dornemex.util.NumericExceptionSubItem;

public class EASBizException extends com.dornemex.util.BaseException
{
    public static final NumericExceptionSubItem CHECKEXIST = new NumericExceptionSubItem("1", "The record already exists: {0}");
    public static final NumericExceptionSubItem CHECKBLANK = new NumericExceptionSubItem("2", "{0} must not be empty");
    public static final NumericExceptionSubItem CHECKNUMBLANK = new NumericExceptionSubItem("6", "The number ({0}) must not be empty");
    public static final NumericExceptionSubItem CHECKNUMBERDUP = new NumericExceptionSubItem("3", "The number {0} is already used");
    public static final NumericExceptionSubItem CHECKNAMEDUP = new NumericExceptionSubItem("4", "The name {0} is already used");
    public static final NumericExceptionSubItem CHECKDUPLICATED = new NumericExceptionSubItem("5", "Duplicated: {0}");
    protected NumericExceptionSubItem subItem;
    protected Object[] params;

    public EASBizException() { super(); }
    public EASBizException(NumericExceptionSubItem subItem) { this(subItem, (Object[]) null); }
    public EASBizException(NumericExceptionSubItem subItem, Object[] params) { this(subItem, params, null); }
    public EASBizException(NumericExceptionSubItem subItem, Throwable cause) { this(subItem, null, cause); }
    public EASBizException(NumericExceptionSubItem subItem, Object[] params, Throwable cause)
    {
        super(format(subItem, params), cause);
        this.subItem = subItem;
        this.params = params;
    }
    public EASBizException(String message) { super(message); }
    private static String format(NumericExceptionSubItem item, Object[] params)
    {
        if (item == null) return null;
        String msg = item.getMessage();
        if (msg == null) return item.getCode();
        if (params == null) return msg.replace("{0}", "");
        // A message key without placeholders (no resource bundles here): the parameters follow it.
        if (msg.indexOf('{') < 0) return params.length == 0 ? msg : msg + ": " + java.util.Arrays.toString(params);
        return java.text.MessageFormat.format(msg.replace("'", "''"), params);
    }
    public NumericExceptionSubItem getSubItem() { return subItem; }
    public Object[] getParams() { return params; }
    public String getCode() { return subItem == null ? null : subItem.getCode(); }
    public static final NumericExceptionSubItem CHECKNUMDUP = CHECKNUMBERDUP;
    public EASBizException(NumericExceptionSubItem subItem, Throwable cause, Object[] params) { this(subItem, params, cause); }
    public static final NumericExceptionSubItem CHECKDUPNUMBER = CHECKNUMBERDUP;
    /** Main code of the exception family; the subclasses name their own. */
    public String getMainCode() { return null; }
}
