// Stand-in for the platform's com.dornemex.eas.base.permission.client.util.PermissionHelper.
package com.dornemex.eas.base.permission.client.util;

public class PermissionHelper
{
}
