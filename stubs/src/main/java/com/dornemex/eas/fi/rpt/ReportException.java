// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportException.
package com.dornemex.eas.fi.rpt;

import com.dornemex.util.NumericExceptionSubItem;

/** An error of the report module. */
public class ReportException extends com.dornemex.eas.common.EASBizException
{
    /** A message given as the first parameter. */
    public static final NumericExceptionSubItem COMMON_EXCEPTION = new NumericExceptionSubItem("COMMON_EXCEPTION", "{0}");
    public ReportException() { super(); }
    public ReportException(NumericExceptionSubItem subItem) { super(subItem); }
    public ReportException(NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
    public ReportException(NumericExceptionSubItem subItem, Throwable cause) { super(subItem, cause); }
}
