// Stand-in for the platform's com.dornemex.bos.metadata.entity.EntityObjectCollection.
package com.dornemex.bos.metadata.entity;

/** Entities, in order. */
public class EntityObjectCollection implements java.io.Serializable
{
    private final java.util.List<EntityObjectInfo> items = new java.util.ArrayList<EntityObjectInfo>();
    public void add(EntityObjectInfo e) { items.add(e); }
    public int size() { return items.size(); }
    public EntityObjectInfo get(int i) { return items.get(i); }
}
