// Stand-in for the platform's com.dornemex.bos.util.EASResource.
package com.dornemex.bos.util;

public class EASResource
{
    public static String getString(String resource, String key)
    {
        return com.dornemex.eas.util.ResourceBase.getString(resource, key, null);
    }
}
