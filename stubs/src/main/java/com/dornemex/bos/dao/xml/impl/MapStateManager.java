// Stand-in for the platform's com.dornemex.bos.dao.xml.impl.MapStateManager.
package com.dornemex.bos.dao.xml.impl;

/** The states of an object kept in a map, read by name. */
public class MapStateManager
{
    private final java.util.Map<String, Object> states;
    public MapStateManager() { this(new java.util.HashMap<String, Object>()); }
    public MapStateManager(java.util.Map<String, Object> states) { this.states = states; }
    public Object getStateValue(String key) { return states.get(key); }
    public void setStateValue(String key, Object value) { states.put(key, value); }
}
