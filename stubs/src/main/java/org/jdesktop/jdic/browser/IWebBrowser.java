// Stand-in for the JDIC library's org.jdesktop.jdic.browser.IWebBrowser (no registry serves JDIC): an embedded browser.
package org.jdesktop.jdic.browser;

public interface IWebBrowser
{
    void setURL(java.net.URL url);
    java.net.URL getURL();
}
