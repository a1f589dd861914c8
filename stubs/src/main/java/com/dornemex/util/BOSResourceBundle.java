// Stand-in for the platform's com.dornemex.util.BOSResourceBundle.
package com.dornemex.util;

public class BOSResourceBundle
{
    /** The resource bundle of that name and locale, or an empty one when none is on the class path. */
    public static java.util.ResourceBundle getBundle(String name, java.util.Locale locale)
    {
        try {
            return java.util.ResourceBundle.getBundle(name, locale);
        } catch (java.util.MissingResourceException e) {
            return new java.util.ListResourceBundle() { protected Object[][] getContents() { return new Object[0][]; } };
        }
    }
}
