// Stand-in for the platform's com.dornemex.eas.rpts.ctrlreport.util.PortalUtil.
package com.dornemex.eas.rpts.ctrlreport.util;

public class PortalUtil
{
    /** The portal address of a GUI path: the setting eas.portal.url (default http://localhost:8080) followed by the path. */
    public static String getGUItoPortalUrl(String path)
    {
        String base = System.getProperty("eas.portal.url", "http://localhost:8080");
        return base + (path == null ? "" : path);
    }
}
