// Stand-in for the platform's com.dornemex.eas.util.client.MsgBoxStatisticsUtil.
package com.dornemex.eas.util.client;

public class MsgBoxStatisticsUtil
{
/** Records that a message box was shown (here: a log line). */
    public static void send(java.awt.Component parent, String msg, int type)
    {
        org.apache.log4j.Logger.getLogger(MsgBoxStatisticsUtil.class).debug("message box (" + type + "): " + msg);
    }
}
