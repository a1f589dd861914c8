// Stand-in for the platform's com.dornemex.util.Configuration.
package com.dornemex.util;

public class Configuration
{
    private static final Configuration INSTANCE = new Configuration();
    public static Configuration getInstance() { return INSTANCE; }
    /** The item of that name when the settings hold any "name.*" key, else null. */
    public ConfigurationItem getConfigItem(String name)
    {
        ConfigurationItem item = new ConfigurationItem(name);
        return item.getProperty("host") == null ? null : item;
    }
}
