// Stand-in for the platform's com.dornemex.eas.framework.FrameWorkUtils.
package com.dornemex.eas.framework;

public class FrameWorkUtils
{
    /** Opens the address in the desktop's browser (nothing happens where there is no desktop, e.g. headless). */
    public static void openByDefaultBrowser(String url)
    {
        try {
            if (!java.awt.GraphicsEnvironment.isHeadless() && java.awt.Desktop.isDesktopSupported()
                    && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.BROWSE)) {
                java.awt.Desktop.getDesktop().browse(new java.net.URI(url));
            }
        } catch (Exception e) {
            org.apache.log4j.Logger.getLogger(FrameWorkUtils.class).error("cannot open " + url, e);
        }
    }
}
