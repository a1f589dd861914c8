// Stand-in for the platform's com.dornemex.bos.ctrl.report.forapp.kdnote.client.util.MultiLanguageUtil.
package com.dornemex.bos.ctrl.report.forapp.kdnote.client.util;

public class MultiLanguageUtil
{
    /** The message of the print resource key, with the detail appended. */
    public static String getMLS(String key, String detail) { return detail == null ? key : key + ": " + detail; }
}
