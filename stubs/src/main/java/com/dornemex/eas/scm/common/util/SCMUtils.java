// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMUtils.
package com.dornemex.eas.scm.common.util;

public class SCMUtils
{
    /**
     * The default query period around the date: "startDate" gives the first day of its month (00:00),
     * "endDate" the end of the date's day; any other kind gives the date itself.
     */
    public static java.util.Date getSCMQueryTime(java.util.Date date, String kind)
    {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date == null ? new java.util.Date() : date);
        if ("startDate".equals(kind)) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0); c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0);
        } else if ("endDate".equals(kind)) {
            c.set(java.util.Calendar.HOUR_OF_DAY, 23); c.set(java.util.Calendar.MINUTE, 59); c.set(java.util.Calendar.SECOND, 59); c.set(java.util.Calendar.MILLISECOND, 999);
        }
        return c.getTime();
    }
}
