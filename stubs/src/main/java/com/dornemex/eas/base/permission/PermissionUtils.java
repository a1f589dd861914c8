// Stand-in for the platform's com.dornemex.eas.base.permission.PermissionUtils.
package com.dornemex.eas.base.permission;

public class PermissionUtils
{
}
