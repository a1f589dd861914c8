// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.util.XiaoYunUtil.
package com.dornemex.eas.base.uiframe.client.util;

public class XiaoYunUtil
{
    // The client of the online help robot. Its address is the setting "eas.ksm.url"; without it the robot is off.
    private static String url() { return com.dornemex.launcher.ServerBoot.setting("eas.ksm.url", null); }
    /** Whether the help robot can be reached (shows nothing when it cannot). */
    public static boolean checkUrlEasKsm() { return url() != null; }
    public static boolean checkUrlEasKsmWithoutTip() { return url() != null; }
    /** GET url?query and the JSON reply. */
    public static com.alibaba.fastjson.JSONObject doGet(String url, String query) throws java.io.IOException
    {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(query == null || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query).openConnection();
        c.setConnectTimeout(8000);
        c.setReadTimeout(8000);
        try (java.io.InputStream in = c.getInputStream()) {
            return com.alibaba.fastjson.JSONObject.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }
}
