// Stand-in for the platform's com.dornemex.bos.metadata.entity.PropertyCollection.
package com.dornemex.bos.metadata.entity;

public class PropertyCollection extends java.util.AbstractCollection<PropertyInfo>
{
    private final java.util.List<PropertyInfo> list = new java.util.ArrayList<PropertyInfo>();
    public boolean add(PropertyInfo p) { return list.add(p); }
    public int size() { return list.size(); }
    public PropertyInfo get(int i) { return list.get(i); }
    public PropertyInfo getObject(int i) { return list.get(i); }
    public PropertyInfo getObject(String name)
    {
        for (PropertyInfo p : list) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
    public boolean contains(String name) { return getObject(name) != null; }
    public java.util.Iterator<PropertyInfo> iterator() { return list.iterator(); }
    public void addObjectCollection(PropertyCollection other) { if (other != null) for (int i = 0; i < other.size(); i++) list.add(other.get(i)); }
}
