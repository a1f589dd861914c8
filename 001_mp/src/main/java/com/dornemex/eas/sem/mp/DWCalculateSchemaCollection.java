/*
 * Typed list of DWCalculateSchemaInfo objects, the type returned by
 * DWCalculateSchema.getDWCalculateSchemaCollection. Every method delegates to
 * AbstractObjectCollection and casts back to the element type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DWCalculateSchemaCollection extends AbstractObjectCollection
{
    public DWCalculateSchemaCollection()
    {
        super(DWCalculateSchemaInfo.class);
    }
    public boolean add(DWCalculateSchemaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DWCalculateSchemaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DWCalculateSchemaInfo item)
    {
        return removeObject(item);
    }
    public DWCalculateSchemaInfo get(int index)
    {
        return (DWCalculateSchemaInfo)getObject(index);
    }
    /**
     * An int argument selects get(int index). Any Object, boxed Integer included, goes to this key
     * lookup.
     */
    public DWCalculateSchemaInfo get(Object key)
    {
        return (DWCalculateSchemaInfo)getObject(key);
    }
    public void set(int index, DWCalculateSchemaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DWCalculateSchemaInfo item)
    {
        return containsObject(item);
    }
    /**
     * A DWCalculateSchemaInfo argument binds to the typed contains above, so only other objects
     * reach containsKey.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DWCalculateSchemaInfo item)
    {
        return super.indexOf(item);
    }
}
