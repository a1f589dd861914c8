// Stand-in for the platform's com.dornemex.eas.base.btp.BTPException.
package com.dornemex.eas.base.btp;

import com.dornemex.util.NumericExceptionSubItem;

/** An error of the bill transformation (BOTP). */
public class BTPException extends com.dornemex.eas.common.EASBizException
{
    public static final NumericExceptionSubItem RELATIONDELETEERROR = new NumericExceptionSubItem("RELATIONDELETEERROR", "The bill relations could not be deleted");
    public static final NumericExceptionSubItem BILLHASNOSELECT = new NumericExceptionSubItem("BILLHASNOSELECT", "No bill of {0} is selected");
    public BTPException() { super(); }
    public BTPException(NumericExceptionSubItem subItem) { super(subItem); }
    public BTPException(NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
    public BTPException(NumericExceptionSubItem subItem, Throwable cause) { super(subItem, cause); }
}
