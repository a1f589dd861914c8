// Stand-in for the platform's com.dornemex.util.ConfigurationItem.
package com.dornemex.util;

public class ConfigurationItem
{
    private final String name;
    public ConfigurationItem(String name) { this.name = name; }
    public String getName() { return name; }
    /** The setting "name.key" (system property or eas.properties). */
    public String getProperty(String key) { return com.dornemex.launcher.ServerBoot.setting(name + "." + key, null); }
}
