// Stand-in for the platform's com.dornemex.eas.framework.util.ExceptionMessageUtility.
package com.dornemex.eas.framework.util;

public class ExceptionMessageUtility
{
}
