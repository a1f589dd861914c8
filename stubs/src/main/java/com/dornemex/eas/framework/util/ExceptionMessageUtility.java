// Stand-in for the platform's com.dornemex.eas.framework.util.ExceptionMessageUtility.
package com.dornemex.eas.framework.util;

public class ExceptionMessageUtility
{
    /** The message to show for an exception: its own message, else that of its first cause that has one, else its class name. */
    public static String getMessage(Throwable t)
    {
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c.getMessage() != null && c.getMessage().trim().length() > 0) return c.getMessage();
            if (c.getCause() == c) break;
        }
        return t == null ? "" : t.getClass().getName();
    }
}
