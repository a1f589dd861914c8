// Stand-in for the platform's com.dornemex.eas.util.client.ExceptionHandler.
package com.dornemex.eas.util.client;

import java.awt.Component;

/** Shows an exception to the user (see MsgBox) and logs it. */
public class ExceptionHandler
{
    public static void handle(Throwable e) { handle(null, e); }

    /** An abort of the running action (the user has been told why) shows nothing. */
    public static void handle(Component owner, Throwable e)
    {
        if (com.dornemex.bos.ui.face.UIWindow.isAbort(e)) return;
        org.apache.log4j.Logger.getLogger(ExceptionHandler.class).error(e.getMessage(), e);
        MsgBox.showError(owner, String.valueOf(e.getMessage()));
    }
}
