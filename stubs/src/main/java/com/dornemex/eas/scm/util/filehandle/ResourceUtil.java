// Stand-in for the platform's com.dornemex.eas.scm.util.filehandle.ResourceUtil.
package com.dornemex.eas.scm.util.filehandle;

/** Texts of resource bundles with their {0} placeholders filled. */
public class ResourceUtil
{
    /** The text of the key in the bundle with the arguments put in; the key (and the arguments) when the bundle has none. */
    public static String getMessage(String resource, String key, Object[] args)
    {
        String s = com.dornemex.eas.util.client.EASResource.getString(resource, key);
        if (s == null || s.equals(key)) {
            StringBuilder b = new StringBuilder(key);
            if (args != null) for (Object a : args) b.append(' ').append(a);
            return b.toString();
        }
        try { return java.text.MessageFormat.format(s, args); } catch (IllegalArgumentException e) { return s; }
    }
    public static String getMessage(String resource, String key) { return getMessage(resource, key, null); }
}
