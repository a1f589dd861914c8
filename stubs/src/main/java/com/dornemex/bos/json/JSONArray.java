// Stand-in for the platform's com.dornemex.bos.json.JSONArray.
package com.dornemex.bos.json;

public class JSONArray implements java.io.Serializable, Iterable<Object>
{
    final org.json.JSONArray a;

    public JSONArray() { a = new org.json.JSONArray(); }
    public JSONArray(String text) { try { a = new org.json.JSONArray(text); } catch (RuntimeException e) { throw new JSONException(e); } }
    public JSONArray(java.util.Collection c) { a = new org.json.JSONArray(c == null ? new java.util.ArrayList() : c); }
    JSONArray(org.json.JSONArray a) { this.a = a; }

    public int length() { return a.length(); }
    public int size() { return a.length(); }
    public Object get(int i) { try { return JSONObject.wrap(a.get(i)); } catch (RuntimeException e) { throw new JSONException(e); } }
    public Object opt(int i) { return JSONObject.wrap(a.opt(i)); }
    public String getString(int i) { return String.valueOf(get(i)); }
    public String optString(int i) { Object v = a.opt(i); return v == null || v == JSONObject.NULL ? "" : v.toString(); }
    public int getInt(int i) { try { return a.getInt(i); } catch (RuntimeException e) { throw new JSONException(e); } }
    public java.math.BigDecimal getBigDecimal(int i) { try { return a.getBigDecimal(i); } catch (RuntimeException e) { throw new JSONException(e); } }
    public JSONObject getJSONObject(int i) { Object v = get(i); if (v instanceof JSONObject) return (JSONObject) v; throw new JSONException("JSONArray[" + i + "] is not a JSONObject."); }
    public JSONObject optJSONObject(int i) { Object v = opt(i); return v instanceof JSONObject ? (JSONObject) v : null; }
    public JSONArray getJSONArray(int i) { Object v = get(i); if (v instanceof JSONArray) return (JSONArray) v; throw new JSONException("JSONArray[" + i + "] is not a JSONArray."); }
    public JSONArray put(Object value) { a.put(JSONObject.unwrap(value)); return this; }
    public JSONArray put(int value) { a.put(value); return this; }
    public JSONArray put(long value) { a.put(value); return this; }
    public JSONArray put(boolean value) { a.put(value); return this; }
    public JSONArray put(double value) { a.put(value); return this; }
    public JSONArray put(java.util.Collection value) { a.put(value); return this; }
    public JSONArray put(java.util.Map value) { a.put(value); return this; }
    public JSONArray put(int index, Object value) { a.put(index, JSONObject.unwrap(value)); return this; }
    public Object remove(int i) { return JSONObject.wrap(a.remove(i)); }
    public boolean isEmpty() { return a.isEmpty(); }
    public java.util.List<Object> toList() { return a.toList(); }
    public java.util.Iterator<Object> iterator()
    {
        java.util.List<Object> l = new java.util.ArrayList<Object>();
        for (int i = 0; i < a.length(); i++) l.add(JSONObject.wrap(a.opt(i)));
        return l.iterator();
    }
    public String toString() { return a.toString(); }
    public String toString(int indent) { return a.toString(indent); }
}
