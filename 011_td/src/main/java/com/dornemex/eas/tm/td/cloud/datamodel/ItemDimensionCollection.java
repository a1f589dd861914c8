/*
 * Typed list of ItemDimensionInfo objects over AbstractObjectCollection; every method forwards to
 * the base class and casts results to ItemDimensionInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ItemDimensionCollection extends AbstractObjectCollection 
{
    public ItemDimensionCollection()
    {
        // The class argument sets the element type that the base collection holds.
        super(ItemDimensionInfo.class);
    }
    public boolean add(ItemDimensionInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemDimensionCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemDimensionInfo item)
    {
        return removeObject(item);
    }
    public ItemDimensionInfo get(int index)
    {
        return(ItemDimensionInfo)getObject(index);
    }
    /**
     * Key lookup: an Integer argument selects this overload rather than get(int), because Java
     * prefers a match without unboxing.
     */
    public ItemDimensionInfo get(Object key)
    {
        return(ItemDimensionInfo)getObject(key);
    }
    public void set(int index, ItemDimensionInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemDimensionInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, while contains(ItemDimensionInfo) tests for the element.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ItemDimensionInfo item)
    {
        // Returns the position given by the base class.
        return super.indexOf(item);
    }
}
