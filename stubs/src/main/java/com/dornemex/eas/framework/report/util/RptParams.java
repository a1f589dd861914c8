// Stand-in for the platform's com.dornemex.eas.framework.report.util.RptParams.
package com.dornemex.eas.framework.report.util;

/** The named parameters of a report query (condition screen to report facade). */
public class RptParams implements java.io.Serializable
{
    private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<String, Object>();
    public RptParams() { }
    public Object getObject(String key) { return values.get(key); }
    public void setObject(String key, Object value) { values.put(key, value); }
    public String getString(String key) { Object v = values.get(key); return v == null ? null : v.toString(); }
    public void setString(String key, String value) { values.put(key, value); }
    public int getInt(String key) { Object v = values.get(key); return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()); }
    public void setInt(String key, int value) { values.put(key, Integer.valueOf(value)); }
    public boolean getBoolean(String key) { Object v = values.get(key); return v instanceof Boolean ? ((Boolean) v).booleanValue() : v != null && Boolean.parseBoolean(v.toString()); }
    public void setBoolean(String key, boolean value) { values.put(key, Boolean.valueOf(value)); }
    public boolean containsKey(String key) { return values.containsKey(key); }
    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }
    public void putAll(RptParams other) { values.putAll(other.values); }
    public void clear() { values.clear(); }
    public int size() { return values.size(); }
    public java.util.Map<String, Object> toMap() { return new java.util.LinkedHashMap<String, Object>(values); }
    public String toString() { return values.toString(); }
    public void putAll(java.util.Map other) { for (Object k : other.keySet()) values.put(String.valueOf(k), other.get(k)); }
}
