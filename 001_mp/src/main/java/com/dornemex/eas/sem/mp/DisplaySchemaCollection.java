/*
 * Typed wrapper around AbstractObjectCollection for DisplaySchemaInfo entries, with each method
 * narrowing a type and delegating to the base class.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DisplaySchemaCollection extends AbstractObjectCollection
{
    public DisplaySchemaCollection()
    {
        // Gives the element class to the base collection.
        super(DisplaySchemaInfo.class);
    }
    public boolean add(DisplaySchemaInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DisplaySchemaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DisplaySchemaInfo item)
    {
        return removeObject(item);
    }
    public DisplaySchemaInfo get(int index)
    {
        return (DisplaySchemaInfo)getObject(index);
    }
    public DisplaySchemaInfo get(Object key)
    {
        // A boxed Integer argument lands here as a key, because overload resolution prefers the
        // match that needs no unboxing.
        return (DisplaySchemaInfo)getObject(key);
    }
    public void set(int index, DisplaySchemaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DisplaySchemaInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Looks for a key rather than an entry.
        return containsKey(key);
    }
    public int indexOf(DisplaySchemaInfo item)
    {
        return super.indexOf(item);
    }
}
