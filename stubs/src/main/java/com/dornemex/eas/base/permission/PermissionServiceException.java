// Stand-in for the platform's com.dornemex.eas.base.permission.PermissionServiceException.
package com.dornemex.eas.base.permission;

public class PermissionServiceException extends com.dornemex.eas.common.EASBizException
{
    /** Refusal of a permission check. */
    public PermissionServiceException(String message) { super(message); }
}
