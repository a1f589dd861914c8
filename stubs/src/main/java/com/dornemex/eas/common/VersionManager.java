// Stand-in for the platform's com.dornemex.eas.common.VersionManager.
package com.dornemex.eas.common;

public class VersionManager
{
    public String getMetadataVersion() { return com.dornemex.launcher.ServerBoot.setting("eas.version", "9.0"); }
}
