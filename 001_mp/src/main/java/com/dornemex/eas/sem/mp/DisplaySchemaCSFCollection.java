/*
 * Typed wrapper around AbstractObjectCollection for DisplaySchemaCSFInfo entries. Every method
 * narrows a type and forwards the call to the base class.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DisplaySchemaCSFCollection extends AbstractObjectCollection
{
    public DisplaySchemaCSFCollection()
    {
        // Gives the base collection its element class.
        super(DisplaySchemaCSFInfo.class);
    }
    public boolean add(DisplaySchemaCSFInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DisplaySchemaCSFCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DisplaySchemaCSFInfo item)
    {
        return removeObject(item);
    }
    public DisplaySchemaCSFInfo get(int index)
    {
        return (DisplaySchemaCSFInfo)getObject(index);
    }
    public DisplaySchemaCSFInfo get(Object key)
    {
        // A boxed Integer argument selects this key lookup, not the positional get(int), because
        // overload resolution prefers the match that needs no unboxing.
        return (DisplaySchemaCSFInfo)getObject(key);
    }
    public void set(int index, DisplaySchemaCSFInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DisplaySchemaCSFInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, while the overload above tests for an entry.
        return containsKey(key);
    }
    public int indexOf(DisplaySchemaCSFInfo item)
    {
        return super.indexOf(item);
    }
}
