// Stand-in for the platform's com.dornemex.eas.framework.util.StringUtility.
package com.dornemex.eas.framework.util;

public class StringUtility
{
}
