/*
 * Type-safe wrapper over AbstractObjectCollection for EdgeParamInfo items. Every method forwards
 * to an untyped base method and casts results back where needed.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class EdgeParamCollection extends AbstractObjectCollection
{
    public EdgeParamCollection()
    {
        // Passes EdgeParamInfo.class to the base collection as its element type.
        super(EdgeParamInfo.class);
    }
    public boolean add(EdgeParamInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(EdgeParamCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(EdgeParamInfo item)
    {
        return removeObject(item);
    }
    /**
     * There are two lookups: get(int) by position and get(Object) by key. indexOf calls the base
     * method directly through super.
     */
    public EdgeParamInfo get(int index)
    {
        return (EdgeParamInfo)getObject(index);
    }
    public EdgeParamInfo get(Object key)
    {
        return (EdgeParamInfo)getObject(key);
    }
    public void set(int index, EdgeParamInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(EdgeParamInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(EdgeParamInfo item)
    {
        return super.indexOf(item);
    }
}
