// Stand-in for the platform's com.dornemex.bos.ctrl.freechart.util.Log.
package com.dornemex.bos.ctrl.freechart.util;

public class Log
{
    public static void error(String message) { org.apache.log4j.Logger.getLogger("freechart").error(message); }
    public static void error(String message, Throwable t) { org.apache.log4j.Logger.getLogger("freechart").error(message, t); }
}
