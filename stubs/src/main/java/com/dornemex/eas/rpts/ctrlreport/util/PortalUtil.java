// Stand-in for the platform's com.dornemex.eas.rpts.ctrlreport.util.PortalUtil.
package com.dornemex.eas.rpts.ctrlreport.util;

public class PortalUtil
{
    /**
     * The portal address of a GUI path: the setting eas.portal.url (default http://localhost:8080) followed by the path.
     * The portal runs in the server's process: its analysis host starts on the first address asked for.
     */
    public static String getGUItoPortalUrl(String path)
    {
        String base = com.dornemex.bos.qingReport.server.QingAnalysisHost.start(com.dornemex.launcher.ServerBoot.setting("eas.portal.url", "http://localhost:8080"));
        return base + (path == null ? "" : path);
    }
}
