// Stand-in for the platform's com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities.
package com.dornemex.bos.ctrl.swing.util;

public class CtrlFormatUtilities
{
    /** Display formats of the controls (settings "eas.format.date", "eas.format.datetime"). */
    public static String getDateFormatString() { return com.dornemex.launcher.ServerBoot.setting("eas.format.date", "yyyy-MM-dd"); }
    public static String getDateTimeFormatString() { return com.dornemex.launcher.ServerBoot.setting("eas.format.datetime", "yyyy-MM-dd HH:mm:ss"); }
    public static java.text.NumberFormat getDecimalFormat() { return new java.text.DecimalFormat("#,##0.00"); }
}
