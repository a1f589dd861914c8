// Stand-in for the platform's com.dornemex.bos.service.formula.api.BuilderResourceUtil.
package com.dornemex.bos.service.formula.api;

public class BuilderResourceUtil
{
    /** A text of the formula builder in the user's language; the key itself when there is none. */
    public static String getString(String key)
    {
        return com.dornemex.eas.util.client.EASResource.getString("com.dornemex.bos.service.formula.api.BuilderResource", key);
    }
}
