// Stand-in for the platform's com.dornemex.eas.csinterface.json.JSONObject.
package com.dornemex.eas.csinterface.json;

/** A JSON object of name/value pairs, written in insertion order. */
public class JSONObject
{
    private final java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<String, Object>();
    public JSONObject() { }
    public JSONObject put(String key, Object value) { map.put(key, value); return this; }
    public JSONObject put(String key, String value) { map.put(key, value); return this; }
    public Object get(String key) { return map.get(key); }
    public String getString(String key) { Object v = map.get(key); return v == null ? null : v.toString(); }
    public boolean has(String key) { return map.containsKey(key); }
    public String toString() { return new com.google.gson.Gson().toJson(map); }
}
