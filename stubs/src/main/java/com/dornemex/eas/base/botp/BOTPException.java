// Stand-in for the platform's com.dornemex.eas.base.botp.BOTPException.
package com.dornemex.eas.base.botp;

public class BOTPException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem MAPPINGNUMZERO = new com.dornemex.util.NumericExceptionSubItem("BOTP_1", "No conversion rule (mapping) exists for the bill.");
    public BOTPException(com.dornemex.util.NumericExceptionSubItem subItem) { super(subItem); }
    public BOTPException(com.dornemex.util.NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
}
