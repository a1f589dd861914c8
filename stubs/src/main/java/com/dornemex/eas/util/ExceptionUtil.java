// Stand-in for the platform's com.dornemex.eas.util.ExceptionUtil.
package com.dornemex.eas.util;

public class ExceptionUtil
{
    /** The stack traces of the exception and its causes. */
    public static String getExcLinkStackTrace(Throwable t) {
        java.io.StringWriter w = new java.io.StringWriter();
        if (t != null) t.printStackTrace(new java.io.PrintWriter(w));
        return w.toString();
    }
}
