/*
 * Typed wrapper over AbstractObjectCollection for CheckItemTypeInfo items; each method forwards to
 * a base method and casts returned objects.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckItemTypeCollection extends AbstractObjectCollection 
{
    public CheckItemTypeCollection()
    {
        super(CheckItemTypeInfo.class);
    }
    public boolean add(CheckItemTypeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CheckItemTypeCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckItemTypeInfo item)
    {
        return removeObject(item);
    }
    /**
     * Reads by position; a key object binds to get(Object) instead.
     */
    public CheckItemTypeInfo get(int index)
    {
        return(CheckItemTypeInfo)getObject(index);
    }
    public CheckItemTypeInfo get(Object key)
    {
        return(CheckItemTypeInfo)getObject(key);
    }
    /**
     * Replaces the item at the index through the base setObject.
     */
    public void set(int index, CheckItemTypeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckItemTypeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckItemTypeInfo item)
    {
        // The super prefix prevents binding to this same method, which would otherwise recurse
        // forever.
        return super.indexOf(item);
    }
}
