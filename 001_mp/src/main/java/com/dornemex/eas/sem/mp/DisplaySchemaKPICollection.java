/*
 * Typed wrapper around AbstractObjectCollection holding DisplaySchemaKPIInfo entries. Each method
 * narrows a type and hands the call to the base class.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DisplaySchemaKPICollection extends AbstractObjectCollection
{
    public DisplaySchemaKPICollection()
    {
        // Passes the element class to the base collection.
        super(DisplaySchemaKPIInfo.class);
    }
    public boolean add(DisplaySchemaKPIInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DisplaySchemaKPICollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DisplaySchemaKPIInfo item)
    {
        return removeObject(item);
    }
    public DisplaySchemaKPIInfo get(int index)
    {
        return (DisplaySchemaKPIInfo)getObject(index);
    }
    public DisplaySchemaKPIInfo get(Object key)
    {
        // A boxed Integer argument picks this key lookup over get(int), because overload
        // resolution prefers the match that needs no unboxing.
        return (DisplaySchemaKPIInfo)getObject(key);
    }
    public void set(int index, DisplaySchemaKPIInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DisplaySchemaKPIInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, not for an entry.
        return containsKey(key);
    }
    public int indexOf(DisplaySchemaKPIInfo item)
    {
        return super.indexOf(item);
    }
}
