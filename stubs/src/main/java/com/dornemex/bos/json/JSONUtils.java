// Stand-in for the platform's com.dornemex.bos.json.JSONUtils.
package com.dornemex.bos.json;

public class JSONUtils
{
    /** JSON text of an object (a value object's properties, a map, a list ...). */
    public static String convertObjectToJson(com.dornemex.bos.Context ctx, Object object) throws com.dornemex.bos.BOSException { return Kson.getGson().toJson(object); }
    /** An object of the class read from JSON text. */
    public static Object convertJsonToObject(com.dornemex.bos.Context ctx, String json, Class clazz) throws com.dornemex.bos.BOSException { return Kson.getGson().fromJson(json, clazz); }
    /** A JSON object read as a map. */
    public static java.util.Map convertJsonToObject(com.dornemex.bos.Context ctx, String json) throws com.dornemex.bos.BOSException { return Kson.getGson().fromJson(json, java.util.Map.class); }
}
