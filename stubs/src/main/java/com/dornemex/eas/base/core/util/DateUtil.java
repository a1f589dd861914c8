// Stand-in for the platform's com.dornemex.eas.base.core.util.DateUtil.
package com.dornemex.eas.base.core.util;

public class DateUtil
{
    /** The current time. */
    public static java.sql.Timestamp getTime() { return new java.sql.Timestamp(System.currentTimeMillis()); }
}
