// Stand-in for the platform's com.dornemex.bos.metadata.configure.ConfigMDUtil.
package com.dornemex.bos.metadata.configure;

public class ConfigMDUtil
{
    /** The in-process program is client and server at once; code asking this takes the server path. */
    public static boolean isClient() { return false; }
    public static com.dornemex.bos.Context getContext() { return com.dornemex.launcher.ServerBoot.getClientContext(); }
}
