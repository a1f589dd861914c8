// Stand-in for the platform's com.dornemex.eas.base.log.app.adapter.LogControllManager.
package com.dornemex.eas.base.log.app.adapter;

public class LogControllManager
{
    private static final LogControllManager INSTANCE = new LogControllManager();
    private final ThreadLocal<Boolean> disabled = new ThreadLocal<Boolean>();
    public static LogControllManager getInstance() { return INSTANCE; }
    /** Turns the operation log of this thread's calls back on. */
    public void enableLog() { disabled.remove(); }
    public void disableLog() { disabled.set(Boolean.TRUE); }
    public boolean isLogEnabled() { return disabled.get() == null; }
}
