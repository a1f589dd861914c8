// Stand-in for the platform's com.dornemex.eas.util.PropertiesUtil.
package com.dornemex.eas.util;

public class PropertiesUtil
{
    /** The full path of a server properties file under EAS_HOME/server/properties. */
    public static String getDefaultProFullName(String name) { return System.getProperty("EAS_HOME", ".") + java.io.File.separator + "server" + java.io.File.separator + "properties" + java.io.File.separator + name; }
}
