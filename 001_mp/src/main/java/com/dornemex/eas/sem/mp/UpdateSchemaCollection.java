/*
 * Typed list of UpdateSchemaInfo objects over AbstractObjectCollection. Additions and replacements
 * accept only UpdateSchemaInfo, and lookups cast the stored object back to it.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UpdateSchemaCollection extends AbstractObjectCollection
{
    public UpdateSchemaCollection()
    {
        super(UpdateSchemaInfo.class);
    }
    public boolean add(UpdateSchemaInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another UpdateSchemaCollection, so mixing element types through this method
     * fails at compile time.
     */
    public boolean addCollection(UpdateSchemaCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UpdateSchemaInfo item)
    {
        return removeObject(item);
    }
    public UpdateSchemaInfo get(int index)
    {
        return (UpdateSchemaInfo)getObject(index);
    }
    public UpdateSchemaInfo get(Object key)
    {
        return (UpdateSchemaInfo)getObject(key);
    }
    public void set(int index, UpdateSchemaInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UpdateSchemaInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Uses super to reach the inherited indexOf, because without it the call would bind to this
     * overload and never return.
     */
    public int indexOf(UpdateSchemaInfo item)
    {
        return super.indexOf(item);
    }
}
