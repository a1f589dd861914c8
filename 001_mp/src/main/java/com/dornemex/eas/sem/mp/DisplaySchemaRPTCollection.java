/*
 * Typed wrapper around AbstractObjectCollection for DisplaySchemaRPTInfo entries. Each method
 * narrows a type and forwards the call to the base class.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DisplaySchemaRPTCollection extends AbstractObjectCollection
{
    public DisplaySchemaRPTCollection()
    {
        // Gives the base collection its element class.
        super(DisplaySchemaRPTInfo.class);
    }
    public boolean add(DisplaySchemaRPTInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DisplaySchemaRPTCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DisplaySchemaRPTInfo item)
    {
        return removeObject(item);
    }
    public DisplaySchemaRPTInfo get(int index)
    {
        return (DisplaySchemaRPTInfo)getObject(index);
    }
    public DisplaySchemaRPTInfo get(Object key)
    {
        // A boxed Integer argument reaches this key lookup rather than get(int), because overload
        // resolution prefers the match that needs no unboxing.
        return (DisplaySchemaRPTInfo)getObject(key);
    }
    public void set(int index, DisplaySchemaRPTInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DisplaySchemaRPTInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key. The typed overload above tests for the entry itself.
        return containsKey(key);
    }
    public int indexOf(DisplaySchemaRPTInfo item)
    {
        return super.indexOf(item);
    }
}
