// Stand-in for the platform's com.dornemex.eas.scm.common.util.SCMQueryFormat.
package com.dornemex.eas.scm.common.util;

public class SCMQueryFormat
{
    /** Moves the date picker's value to the first moment of its day (00:00:00.000) and returns it. */
    public static java.util.Date formatStartTime(com.dornemex.bos.ctrl.swing.KDDatePicker picker)
    {
        return dayBound(picker, false);
    }
    /** Moves the date picker's value to the last moment of its day (23:59:59.999) and returns it. */
    public static java.util.Date formatEndTime(com.dornemex.bos.ctrl.swing.KDDatePicker picker)
    {
        return dayBound(picker, true);
    }
    private static java.util.Date dayBound(com.dornemex.bos.ctrl.swing.KDDatePicker picker, boolean end)
    {
        Object v = picker == null ? null : picker.getValue();
        if (!(v instanceof java.util.Date)) return null;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime((java.util.Date) v);
        c.set(java.util.Calendar.HOUR_OF_DAY, end ? 23 : 0);
        c.set(java.util.Calendar.MINUTE, end ? 59 : 0);
        c.set(java.util.Calendar.SECOND, end ? 59 : 0);
        c.set(java.util.Calendar.MILLISECOND, end ? 999 : 0);
        java.sql.Timestamp bound = new java.sql.Timestamp(c.getTimeInMillis());
        picker.setValue(bound);
        return bound;
    }
}
