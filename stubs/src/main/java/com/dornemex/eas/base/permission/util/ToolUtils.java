// Stand-in for the platform's com.dornemex.eas.base.permission.util.ToolUtils.
package com.dornemex.eas.base.permission.util;

public class ToolUtils
{
}
