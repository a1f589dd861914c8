// Stand-in for the platform's com.dornemex.eas.basedata.common.perf.app.util.MessageUtil.
package com.dornemex.eas.basedata.common.perf.app.util;

/** Sends task messages to users; the stand-in writes them to the server log. */
public class MessageUtil
{
    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(MessageUtil.class);
    public static void sendMsg(com.dornemex.bos.Context ctx, MessageInfo info) { if (info != null && info.isSendMsg()) LOG.info("message to " + info.getUserID() + ": " + info); }
}
