// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.NewWinMainUI.
package com.dornemex.eas.base.uiframe.client;

public class NewWinMainUI extends com.dornemex.eas.framework.client.CoreUI
{
/** The client's main window screen (tabs of screens); the launcher plays this part. */
    public NewWinMainUI() throws Exception { super(); }
    /** Shows the menus and tool bar of the screen in tab index. */
    public void changeMenuToolBar(int index) { }
    /** Opens the address in the desktop's browser (logged when there is none). */
    public static void gotoSite(String url)
    {
        try {
            if (!java.awt.GraphicsEnvironment.isHeadless() && java.awt.Desktop.isDesktopSupported()) { java.awt.Desktop.getDesktop().browse(new java.net.URI(url)); return; }
        } catch (Exception e) { org.apache.log4j.Logger.getLogger(NewWinMainUI.class).warn("cannot open " + url, e); return; }
        org.apache.log4j.Logger.getLogger(NewWinMainUI.class).info("open " + url);
    }
}
