// Stand-in for the platform's com.dornemex.bos.metadata.access.entity.SimplePropertyCollection.
package com.dornemex.bos.metadata.access.entity;

public class SimplePropertyCollection
{
    private final java.util.List<SimpleProperty> list = new java.util.ArrayList<SimpleProperty>();
    public int size() { return list.size(); }
    public SimpleProperty get(int index) { return list.get(index); }
    public boolean add(SimpleProperty p) { return list.add(p); }
    public java.util.Iterator<SimpleProperty> iterator() { return list.iterator(); }
}
