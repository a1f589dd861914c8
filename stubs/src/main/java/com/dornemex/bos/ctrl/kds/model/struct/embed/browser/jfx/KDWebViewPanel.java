// Stand-in for the platform's com.dornemex.bos.ctrl.kds.model.struct.embed.browser.jfx.KDWebViewPanel.
package com.dornemex.bos.ctrl.kds.model.struct.embed.browser.jfx;

public class KDWebViewPanel extends javax.swing.JPanel
{
/** A web page view (an HTML editor pane in a scroll pane). */
    private final javax.swing.JEditorPane pane = new javax.swing.JEditorPane();
    private String url;
    public KDWebViewPanel() { this("", false); }
    public KDWebViewPanel(String url, boolean toolbar)
    {
        super(new java.awt.BorderLayout());
        pane.setEditable(false);
        add(new javax.swing.JScrollPane(pane), java.awt.BorderLayout.CENTER);
        if (url != null && url.length() > 0) load(url);
    }
    /** Shows the page at that URL (an error text when it cannot be read). */
    public void load(String url)
    {
        this.url = url;
        try { pane.setPage(url); } catch (java.io.IOException | RuntimeException e) { pane.setContentType("text/plain"); pane.setText(url + "\n" + e.getMessage()); }
    }
    public void setURL(String url) { load(url); }
    public String getURL() { return url; }
    public java.awt.Component getMainComponent() { return this; }
    public java.awt.Component asComponent() { return this; }
}
