// Stand-in for the platform's com.dornemex.eas.util.ResourceBase.
package com.dornemex.eas.util;

public class ResourceBase
{
    /** A string of the named resource bundle, else the key itself. */
    public static String getString(String resource, String key, java.util.Locale locale)
    {
        try {
            return java.util.ResourceBundle.getBundle(resource).getString(key);
        } catch (java.util.MissingResourceException | NullPointerException e) {
            return key;
        }
    }
    /** The full key "bundle.key" (the part after the last dot is the key). */
    public static String getString(String fullKey, java.util.Locale locale)
    {
        if (fullKey == null) return null;
        int i = fullKey.lastIndexOf('.');
        return i < 0 ? fullKey : getString(fullKey.substring(0, i), fullKey.substring(i + 1), locale);
    }
    /** An image under /images (name after the last dot, .gif or .png), else an empty icon. */
    public static Object getIcon(String fullKey, java.util.Locale locale)
    {
        String n = fullKey == null ? "" : fullKey.substring(fullKey.lastIndexOf('.') + 1);
        java.net.URL u = ResourceBase.class.getResource("/images/" + n + ".gif");
        if (u == null) u = ResourceBase.class.getResource("/images/" + n + ".png");
        // a missing image is a blank one (a disabled button paints its icon's image)
        return u == null ? new javax.swing.ImageIcon(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB)) : new javax.swing.ImageIcon(u);
    }
    /** A string of the named bundle with its {0}, {1} ... placeholders filled. */
    public static String getString(String resource, String key, java.util.Locale locale, Object[] params)
    {
        String s = getString(resource, key, locale);
        return params == null || params.length == 0 ? s : java.text.MessageFormat.format(s, params);
    }
}
