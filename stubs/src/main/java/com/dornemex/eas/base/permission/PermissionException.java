// Stand-in for the platform's com.dornemex.eas.base.permission.PermissionException.
package com.dornemex.eas.base.permission;

public class PermissionException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem HAS_NOT_FUNCTION_PERMISSION = new com.dornemex.util.NumericExceptionSubItem("001", "HAS_NOT_FUNCTION_PERMISSION");
    public PermissionException(com.dornemex.util.NumericExceptionSubItem info, Object[] params) { super(info, params); }
    public PermissionException(com.dornemex.util.NumericExceptionSubItem info) { super(info); }
}
