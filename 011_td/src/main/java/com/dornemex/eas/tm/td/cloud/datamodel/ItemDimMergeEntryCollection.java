/*
 * Typed list of ItemDimMergeEntryInfo objects over AbstractObjectCollection; every method forwards
 * to the base class and casts results where needed.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ItemDimMergeEntryCollection extends AbstractObjectCollection 
{
    public ItemDimMergeEntryCollection()
    {
        // The class argument fixes the element type stored by the base collection.
        super(ItemDimMergeEntryInfo.class);
    }
    public boolean add(ItemDimMergeEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemDimMergeEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemDimMergeEntryInfo item)
    {
        return removeObject(item);
    }
    public ItemDimMergeEntryInfo get(int index)
    {
        return(ItemDimMergeEntryInfo)getObject(index);
    }
    /**
     * Key lookup: an Integer argument lands here rather than on get(int), since overload
     * resolution tries matches without unboxing first.
     */
    public ItemDimMergeEntryInfo get(Object key)
    {
        return(ItemDimMergeEntryInfo)getObject(key);
    }
    public void set(int index, ItemDimMergeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemDimMergeEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, while the other contains tests for the element itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    /**
     * Delegates to the base indexOf and returns its position.
     */
    public int indexOf(ItemDimMergeEntryInfo item)
    {
        return super.indexOf(item);
    }
}
