// Stand-in for the platform's com.dornemex.eas.fi.newrpt.DesignerResource.
package com.dornemex.eas.fi.newrpt;

public class DesignerResource
{
    /** A string of the report designer's resource (the key itself when missing). */
    public static String getString(String key) { return com.dornemex.eas.util.client.EASResource.getString("com.dornemex.eas.fi.newrpt.DesignerResource", key); }
}
