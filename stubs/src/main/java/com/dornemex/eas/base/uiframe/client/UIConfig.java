// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIConfig.
package com.dornemex.eas.base.uiframe.client;

public class UIConfig
{
    /** The server the client works with: the setting "eas.server.url" (default this machine). */
    public static String getUrl() { return com.dornemex.launcher.ServerBoot.setting("eas.server.url", "tcp://localhost:11034"); }
    /** The client's colour scheme (1 = the default blue). */
    public static int getUiColorStyle() { return 1; }
}
