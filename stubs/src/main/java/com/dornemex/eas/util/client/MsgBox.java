// Stand-in for the platform's com.dornemex.eas.util.client.MsgBox.
package com.dornemex.eas.util.client;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;
import org.apache.log4j.Logger;

/** Message boxes: JOptionPane, or only a log line when headless or with -Deas.msgbox.silent=true. */
public class MsgBox
{
    public static final int OK = 0;
    public static final int YES = 0;
    public static final int NO = 1;
    public static final int CANCEL = 2;
    private static final Logger logger = Logger.getLogger(MsgBox.class);

    public static boolean isSilent()
    {
        return GraphicsEnvironment.isHeadless() || Boolean.getBoolean("eas.msgbox.silent");
    }

    private static Component owner(Object o) { return o instanceof Component ? (Component) o : null; }

    private static void show(Object owner, String msg, int type)
    {
        logger.info("MsgBox: " + msg);
        if (!isSilent()) JOptionPane.showMessageDialog(owner(owner), msg, "EAS", type);
    }

    private static int ask(Object owner, String msg, int options)
    {
        logger.info("MsgBox (confirm): " + msg);
        if (isSilent()) return YES;
        int r = JOptionPane.showConfirmDialog(owner(owner), msg, "EAS", options);
        return r == JOptionPane.YES_OPTION ? YES : r == JOptionPane.NO_OPTION ? NO : CANCEL;
    }

    public static void showInfo(String msg) { show(null, msg, JOptionPane.INFORMATION_MESSAGE); }
    public static void showInfo(Component owner, String msg) { show(owner, msg, JOptionPane.INFORMATION_MESSAGE); }
    public static void showWarning(String msg) { show(null, msg, JOptionPane.WARNING_MESSAGE); }
    public static void showWarning(Component owner, String msg) { show(owner, msg, JOptionPane.WARNING_MESSAGE); }
    public static void showError(String msg) { show(null, msg, JOptionPane.ERROR_MESSAGE); }
    public static void showError(Component owner, String msg) { show(owner, msg, JOptionPane.ERROR_MESSAGE); }
    public static void showError(String msg, String detail) { show(null, msg + "\n" + detail, JOptionPane.ERROR_MESSAGE); }
    public static void showError(Component owner, String msg, String detail) { show(owner, msg + "\n" + detail, JOptionPane.ERROR_MESSAGE); }
    public static void showDetailAndOK(Component owner, String msg, String detail, int type)
    {
        show(owner, detail == null ? msg : msg + "\n" + detail, type == 2 ? JOptionPane.ERROR_MESSAGE : type == 1 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }
    public static void showConnectionError() { showError("Connection error"); }
    public static int showConfirm2(String msg) { return ask(null, msg, JOptionPane.OK_CANCEL_OPTION); }
    public static int showConfirm2(Component owner, String msg) { return ask(owner, msg, JOptionPane.OK_CANCEL_OPTION); }
    public static int showConfirm2New(Component owner, String msg) { return ask(owner, msg, JOptionPane.YES_NO_OPTION); }
    public static int showConfirm3(String msg) { return ask(null, msg, JOptionPane.YES_NO_CANCEL_OPTION); }
    public static int showConfirm3(Component owner, String msg, String detail) { return ask(owner, detail == null ? msg : msg + "\n" + detail, JOptionPane.YES_NO_CANCEL_OPTION); }
    public static int showConfirm3(Component owner, String msg) { return ask(owner, msg, JOptionPane.YES_NO_CANCEL_OPTION); }
    public static int showConfirm3a(String msg, String detail) { return ask(null, detail == null ? msg : msg + "\n" + detail, JOptionPane.YES_NO_CANCEL_OPTION); }
    public static int showConfirm3a(Component owner, String msg, String detail) { return ask(owner, detail == null ? msg : msg + "\n" + detail, JOptionPane.YES_NO_CANCEL_OPTION); }
    public static boolean isYes(int r) { return r == YES; }
    public static boolean isOk(int r) { return r == OK; }
    public static boolean isNo(int r) { return r == NO; }
    public static boolean isCancel(int r) { return r == CANCEL; }
}
