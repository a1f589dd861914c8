// Stand-in for the platform's com.dornemex.eas.util.client.ExceptionHandler.
package com.dornemex.eas.util.client;

import java.awt.Component;

/** Shows an exception to the user (see MsgBox) and logs it. */
public class ExceptionHandler
{
    public static void handle(Throwable e) { handle(null, e); }

    public static void handle(Component owner, Throwable e)
    {
        org.apache.log4j.Logger.getLogger(ExceptionHandler.class).error(e.getMessage(), e);
        MsgBox.showError(owner, String.valueOf(e.getMessage()));
    }
}
