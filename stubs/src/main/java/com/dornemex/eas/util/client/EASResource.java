// Stand-in for the platform's com.dornemex.eas.util.client.EASResource.
package com.dornemex.eas.util.client;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Client strings and images: a string comes from the named resource bundle, else the key itself. */
public class EASResource
{
    public static String getString(String resource, String key)
    {
        try {
            return ResourceBundle.getBundle(resource).getString(key);
        } catch (MissingResourceException | NullPointerException e) {
            return key;
        }
    }

    /** The full key "bundle.key" (the part after the last dot is the key). */
    public static String getString(String fullKey)
    {
        if (fullKey == null) return null;
        int i = fullKey.lastIndexOf('.');
        return i < 0 ? fullKey : getString(fullKey.substring(0, i), fullKey.substring(i + 1));
    }

    public static String getString(String resource, String key, Object[] args)
    {
        String s = getString(resource, key);
        try { return java.text.MessageFormat.format(s, args); } catch (IllegalArgumentException e) { return s; }
    }

    public static String getString(String resource, String key, java.util.Locale locale)
    {
        return getString(resource, key);
    }

    /** The platform's image of that name (/images/<name>.gif); the stand-in has none of its own, so a missing one is a blank 16x16 image. */
    public static javax.swing.ImageIcon getIcon(String name)
    {
        java.net.URL u = EASResource.class.getResource("/images/" + name + ".gif");
        return u == null ? new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)) : new javax.swing.ImageIcon(u);
    }

    public static java.awt.Image getImage(String name)
    {
        return getIcon(name).getImage();
    }
}
