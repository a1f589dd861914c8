// Stand-in for the platform's com.dornemex.eas.framework.report.util.CommRptResourceUtil.
package com.dornemex.eas.framework.report.util;

public class CommRptResourceUtil
{
    /** A string of the common report resource. */
    public static String getRes(String key) { return com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.framework.report.CommRptResource", key); }
}
