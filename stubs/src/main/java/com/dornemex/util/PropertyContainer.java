// Stand-in for the platform's com.dornemex.util.PropertyContainer.
package com.dornemex.util;

/** Named values. */
public class PropertyContainer implements java.io.Serializable
{
    private final java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();
    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }
    public void put(String key, int value) { values.put(key, Integer.valueOf(value)); }
    public boolean containsKey(String key) { return values.containsKey(key); }
    public java.util.Set<String> keySet() { return values.keySet(); }
    public void setBoolean(String key, boolean value) { values.put(key, Boolean.valueOf(value)); }
    public boolean getBoolean(String key) { Object v = values.get(key); return v instanceof Boolean ? ((Boolean) v).booleanValue() : v != null && Boolean.parseBoolean(v.toString()); }
}
