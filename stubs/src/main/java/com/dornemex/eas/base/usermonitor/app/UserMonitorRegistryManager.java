// Stand-in for the platform's com.dornemex.eas.base.usermonitor.app.UserMonitorRegistryManager.
package com.dornemex.eas.base.usermonitor.app;

public class UserMonitorRegistryManager
{
    private static final UserMonitorRegistryManager INSTANCE = new UserMonitorRegistryManager();
    /** Minutes a session may stay idle (setting "eas.session.maxidle", default 30). */
    public long maxIdleTimeInMinutes = Long.parseLong(com.dornemex.launcher.ServerBoot.setting("eas.session.maxidle", "30"));
    public static UserMonitorRegistryManager getInstance() { return INSTANCE; }
}
