// Stand-in for the platform's com.dornemex.eas.util.EASCommonResource.
package com.dornemex.eas.util;

public class EASCommonResource
{
    public static String getString(String resource, String key, java.util.Locale locale)
    {
        return ResourceBase.getString(resource, key, locale);
    }
}
