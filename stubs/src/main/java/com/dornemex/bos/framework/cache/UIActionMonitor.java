// Stand-in for the platform's com.dornemex.bos.framework.cache.UIActionMonitor.
package com.dornemex.bos.framework.cache;

public class UIActionMonitor
{
    /** Logs the start and the duration (ms) of a screen's action. */
    public static void startAction(String uiName, String actionName) { org.apache.log4j.Logger.getLogger(UIActionMonitor.class).debug(uiName + "." + actionName + " started"); }
    public static void endAction(String uiName, String actionName, long millis) { org.apache.log4j.Logger.getLogger(UIActionMonitor.class).debug(uiName + "." + actionName + " took " + millis + " ms"); }
}
