// Stand-in for the platform's com.dornemex.eas.util.client.MailUtil.
package com.dornemex.eas.util.client;

public class MailUtil
{
/** Mails to the product's support: no mail server here; the message is logged. */
    public static void sendMailToKingdee(String msg, String detail)
    {
        org.apache.log4j.Logger.getLogger(MailUtil.class).info("support mail: " + msg + (detail == null ? "" : "\n" + detail));
    }
}
