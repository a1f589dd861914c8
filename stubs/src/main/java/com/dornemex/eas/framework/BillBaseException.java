// Stand-in for the platform's com.dornemex.eas.framework.BillBaseException.
package com.dornemex.eas.framework;

import com.dornemex.util.NumericExceptionSubItem;

/** An error of a bill operation. */
public class BillBaseException extends com.dornemex.eas.common.EASBizException
{
    public static final NumericExceptionSubItem NOEXIST = new NumericExceptionSubItem("NOEXIST", "The bill does not exist");
    public static final NumericExceptionSubItem HASFLOWERBILL = new NumericExceptionSubItem("HASFLOWERBILL", "The bill has follow-up bills and cannot be changed");
    public BillBaseException() { super(); }
    public BillBaseException(NumericExceptionSubItem subItem) { super(subItem); }
    public BillBaseException(NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
    public BillBaseException(NumericExceptionSubItem subItem, Throwable cause) { super(subItem, cause); }
}
