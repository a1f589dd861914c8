// Stand-in for the JDIC library's org.jdesktop.jdic.browser.WebBrowser (no registry serves JDIC): an embedded browser,
// here a Swing HTML pane showing the page at the URL.
package org.jdesktop.jdic.browser;

/**
 * Unlike JDIC's WebBrowser, which embeds a native browser engine, this renders pages through
 * JEditorPane, which handles only simple HTML and runs no scripts.
 */
public class WebBrowser extends javax.swing.JScrollPane implements IWebBrowser
{
    private final javax.swing.JEditorPane pane = new javax.swing.JEditorPane();
    private java.net.URL url;

    public WebBrowser()
    {
        pane.setEditable(false);
        setViewportView(pane);
    }
    public java.awt.Component asComponent() { return this; }
    public void setURL(java.net.URL url)
    {
        this.url = url;
        try {
            pane.setPage(url);
        } catch (java.io.IOException e) {
            pane.setText(String.valueOf(url));
        }
    }
    public java.net.URL getURL() { return url; }
}
