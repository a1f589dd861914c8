// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.data.logging.Logger.
package com.dornemex.bos.ctrl.kdf.data.logging;

public class Logger
{
    // The data-grid framework's static log: written through log4j.
    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(Logger.class);
    public static void error(Throwable t) { LOG.error(t == null ? null : t.getMessage(), t); }
    public static void error(Object message) { LOG.error(message); }
    public static void error(Throwable t, Object message) { LOG.error(message, t); }
    public static void info(Object message) { LOG.info(message); }
    public static void debug(Object message) { LOG.debug(message); }
    public static void warn(Object message) { LOG.warn(message); }
}
