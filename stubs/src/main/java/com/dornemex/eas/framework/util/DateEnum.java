// Stand-in for the platform's com.dornemex.eas.framework.util.DateEnum.
package com.dornemex.eas.framework.util;

public class DateEnum
{
}
