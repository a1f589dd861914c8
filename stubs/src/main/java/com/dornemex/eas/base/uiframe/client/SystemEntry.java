// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.SystemEntry.
package com.dornemex.eas.base.uiframe.client;

public class SystemEntry
{
    public static SystemEntry instance = new SystemEntry();
    /** Logs on again with the current user: the in-process client session stays valid, so there is nothing to renew. */ public void innerReLogin() throws Exception { }
    /** The client runs as a desktop application here, never as a web-start applet. */
    public boolean isWebStart() { return false; }
    public java.awt.Component getApplet() { return null; }
    private final MainFrame mainFrame = new MainFrame();
    public MainFrame getMainUIObject() { return mainFrame; }
}
