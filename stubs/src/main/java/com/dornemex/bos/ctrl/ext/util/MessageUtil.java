// Stand-in for the platform's com.dornemex.bos.ctrl.ext.util.MessageUtil.
package com.dornemex.bos.ctrl.ext.util;

public class MessageUtil
{
/** Yes/no questions of the control extensions. */
    public static boolean msgboxYesNo(java.awt.Component owner, String msg, String title)
    {
        return com.dornemex.eas.util.client.MsgBox.isYes(com.dornemex.eas.util.client.MsgBox.showConfirm2(owner, title == null ? msg : title + "\n" + msg));
    }
}
