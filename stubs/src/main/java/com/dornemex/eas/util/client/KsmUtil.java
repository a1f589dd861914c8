// Stand-in for the platform's com.dornemex.eas.util.client.KsmUtil.
package com.dornemex.eas.util.client;

public class KsmUtil
{
/** The knowledge/feedback service helpers. */
    public static boolean matcheInfomation(String text, String regex) { return text != null && text.matches(regex); }
    /** Sends feedback to the support service: no such service here; it is logged and the reply says so. */
    public static String saveFeedBackWithFiles(String product, String user, String phone, String email, String title, String desc, String detail, String screenShot)
    {
        org.apache.log4j.Logger.getLogger(KsmUtil.class).info("feedback " + title + " from " + user + ": " + desc);
        return "failed!feedback service not available";
    }
}
