// Stand-in for the platform's com.dornemex.eas.common.BizReferenceException.
package com.dornemex.eas.common;

import com.dornemex.util.NumericExceptionSubItem;

/** An error of the reference check. */
public class BizReferenceException extends com.dornemex.eas.common.EASBizException
{
    public static final NumericExceptionSubItem SQL_ERR = new NumericExceptionSubItem("SQL_ERR", "Database error while checking references");
    public static final NumericExceptionSubItem REFERENCE_DATA_ERROR = new NumericExceptionSubItem("REFERENCE_DATA_ERROR", "The data is referenced by other data");
    public BizReferenceException() { super(); }
    public BizReferenceException(NumericExceptionSubItem subItem) { super(subItem); }
    public BizReferenceException(NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
    public BizReferenceException(NumericExceptionSubItem subItem, Throwable cause) { super(subItem, cause); }
}
