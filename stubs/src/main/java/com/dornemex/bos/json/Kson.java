// Stand-in for the platform's com.dornemex.bos.json.Kson.
package com.dornemex.bos.json;

public class Kson
{
    /** The platform's shared Gson: plain settings, nulls left out, dates as yyyy-MM-dd HH:mm:ss. */
    public static com.google.gson.Gson getGson() { return new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create(); }
}
