// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.RptUtil.
package com.dornemex.eas.fi.rpt.util;

/** Report texts by key. */
public class RptUtil
{
    public static String getReportResource(String key, java.util.Locale locale) { return key; }
    public static String getReportResource(String key) { return getReportResource(key, java.util.Locale.getDefault()); }
    public static String getResourceSince51(String key) { return key; }
}
