// Stand-in for the platform's com.dornemex.bos.json.JSONObject.
package com.dornemex.bos.json;

public class JSONObject implements java.io.Serializable
{
    // JSON text as the platform's older json.org reading: getString gives any value as text; nested objects
    // and arrays come back as this package's types. Errors are this package's JSONException.
    public static final Object NULL = org.json.JSONObject.NULL;
    final org.json.JSONObject o;

    public JSONObject() { o = new org.json.JSONObject(); }
    public JSONObject(String text) { try { o = new org.json.JSONObject(text); } catch (RuntimeException e) { throw new JSONException(e); } }
    public JSONObject(java.util.Map map) { o = new org.json.JSONObject(map == null ? new java.util.HashMap() : map); }
    public JSONObject(Object bean) { o = bean instanceof JSONObject ? ((JSONObject) bean).o : new org.json.JSONObject(bean); }
    JSONObject(org.json.JSONObject o) { this.o = o; }

    static Object wrap(Object v)
    {
        if (v instanceof org.json.JSONObject) return new JSONObject((org.json.JSONObject) v);
        if (v instanceof org.json.JSONArray) return new JSONArray((org.json.JSONArray) v);
        return v;
    }
    static Object unwrap(Object v)
    {
        if (v instanceof JSONObject) return ((JSONObject) v).o;
        if (v instanceof JSONArray) return ((JSONArray) v).a;
        return v;
    }
    public Object get(String key) { try { return wrap(o.get(key)); } catch (RuntimeException e) { throw new JSONException(e); } }
    public Object opt(String key) { return wrap(o.opt(key)); }
    public boolean has(String key) { return o.has(key); }
    public boolean isNull(String key) { return o.isNull(key); }
    public int length() { return o.length(); }
    public String getString(String key) { return String.valueOf(get(key)); }
    public String optString(String key) { Object v = o.opt(key); return v == null || v == NULL ? "" : v.toString(); }
    public String optString(String key, String def) { Object v = o.opt(key); return v == null || v == NULL ? def : v.toString(); }
    public int getInt(String key) { try { return o.getInt(key); } catch (RuntimeException e) { throw new JSONException(e); } }
    public int optInt(String key) { return o.optInt(key); }
    public long getLong(String key) { try { return o.getLong(key); } catch (RuntimeException e) { throw new JSONException(e); } }
    public double getDouble(String key) { try { return o.getDouble(key); } catch (RuntimeException e) { throw new JSONException(e); } }
    public boolean getBoolean(String key) { try { return o.getBoolean(key); } catch (RuntimeException e) { throw new JSONException(e); } }
    public boolean optBoolean(String key) { return o.optBoolean(key); }
    public java.math.BigDecimal getBigDecimal(String key) { try { return o.getBigDecimal(key); } catch (RuntimeException e) { throw new JSONException(e); } }
    public JSONObject getJSONObject(String key) { Object v = get(key); if (v instanceof JSONObject) return (JSONObject) v; throw new JSONException("JSONObject[" + key + "] is not a JSONObject."); }
    public JSONObject optJSONObject(String key) { Object v = opt(key); return v instanceof JSONObject ? (JSONObject) v : null; }
    public JSONArray getJSONArray(String key) { Object v = get(key); if (v instanceof JSONArray) return (JSONArray) v; throw new JSONException("JSONObject[" + key + "] is not a JSONArray."); }
    public JSONArray optJSONArray(String key) { Object v = opt(key); return v instanceof JSONArray ? (JSONArray) v : null; }
    public JSONObject put(String key, Object value) { o.put(key, unwrap(value)); return this; }
    public JSONObject put(String key, boolean value) { o.put(key, value); return this; }
    public JSONObject put(String key, int value) { o.put(key, value); return this; }
    public JSONObject put(String key, long value) { o.put(key, value); return this; }
    public JSONObject put(String key, double value) { o.put(key, value); return this; }
    public JSONObject put(String key, java.util.Collection value) { o.put(key, value); return this; }
    public JSONObject put(String key, java.util.Map value) { o.put(key, value); return this; }
    public Object remove(String key) { return wrap(o.remove(key)); }
    public java.util.Set<String> keySet() { return o.keySet(); }
    public java.util.Iterator keys() { return o.keys(); }
    public JSONArray names() { org.json.JSONArray n = o.names(); return n == null ? null : new JSONArray(n); }
    public java.util.Map<String, Object> toMap() { return o.toMap(); }
    public String toString() { return o.toString(); }
    public String toString(int indent) { return o.toString(indent); }
    public boolean equals(Object other) { return other instanceof JSONObject && o.similar(((JSONObject) other).o); }
    public int hashCode() { return o.toString().hashCode(); }
}
