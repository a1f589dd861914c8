// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.ThreadPool.
package com.dornemex.bos.appframework.syncUI;

public class ThreadPool
{
/** The client's background actions: each monitor's worker is started when added and dropped when destroyed. */
    private static final java.util.List<MonitorInfo> MONITORS = new java.util.concurrent.CopyOnWriteArrayList<MonitorInfo>();
    private static volatile boolean backgroundRunButtonEnabled;
    public static void addActionThread(MonitorInfo info)
    {
        MONITORS.add(info);
        if (info.getWorker() != null) info.getWorker().start();
    }
    public static void destroyMonitor(MonitorInfo info) { MONITORS.remove(info); }
    public static java.util.List<MonitorInfo> getMonitors() { return MONITORS; }
    public static void setBackgroundRunButtonEnabled(boolean b) { backgroundRunButtonEnabled = b; }
    public static boolean isBackgroundRunButtonEnabled() { return backgroundRunButtonEnabled; }
}
