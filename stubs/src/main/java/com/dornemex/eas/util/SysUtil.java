// Stand-in for the platform's com.dornemex.eas.util.SysUtil.
package com.dornemex.eas.util;

public class SysUtil
{
    /** Stops the running action (the platform aborts it silently). */
    public static void abort() { throw new com.dornemex.eas.util.AbortException(); }
    public static void abort(Exception e) { throw new com.dornemex.eas.util.AbortException(e); }
    /** The application server's current time. */ public static java.sql.Timestamp getAppServerTime(com.dornemex.bos.Context ctx) { return new java.sql.Timestamp(System.currentTimeMillis()); }
}
