// Stand-in for the platform's com.dornemex.bos.ui.util.ResourceBundleHelper.
package com.dornemex.bos.ui.util;

/** Strings of one screen's resource bundle; a missing bundle or key gives the key itself. */
public class ResourceBundleHelper
{
    private final String bundle;

    public ResourceBundleHelper(String bundle) { this.bundle = bundle; }
    public ResourceBundleHelper(Class<?> c) { this(c.getName()); }
    public ResourceBundleHelper(Class<?> c, String ignored) { this(c.getName()); }

    /** A font named by the bundle ("name-style-size", as java.awt.Font.decode reads), else the default font. */
    public java.awt.Font getFont(String key)
    {
        String s = getString(key);
        return java.awt.Font.decode(s == null || s.equals(key) ? null : s);
    }

    public String getString(String key)
    {
        try {
            return java.util.ResourceBundle.getBundle(bundle).getString(key);
        } catch (RuntimeException e) {
            return key;
        }
    }
}
