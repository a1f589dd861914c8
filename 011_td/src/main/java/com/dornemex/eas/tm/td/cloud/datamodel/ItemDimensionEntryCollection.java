/*
 * Typed wrapper over the framework's object collection, fixed at construction to
 * ItemDimensionEntryInfo elements. Each method forwards to the matching inherited untyped
 * operation and casts the result back, so callers get compile-time typing and the class adds no
 * logic of its own.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ItemDimensionEntryCollection extends AbstractObjectCollection 
{
    public ItemDimensionEntryCollection()
    {
        // Passing the element class tells the base collection which type it holds.
        super(ItemDimensionEntryInfo.class);
    }
    public boolean add(ItemDimensionEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemDimensionEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemDimensionEntryInfo item)
    {
        return removeObject(item);
    }
    public ItemDimensionEntryInfo get(int index)
    {
        return(ItemDimensionEntryInfo)getObject(index);
    }
    /**
     * This is lookup by key rather than by position. Java picks the int overload only for a
     * primitive int, so a boxed Integer argument lands here.
     */
    public ItemDimensionEntryInfo get(Object key)
    {
        return(ItemDimensionEntryInfo)getObject(key);
    }
    public void set(int index, ItemDimensionEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemDimensionEntryInfo item)
    {
        return containsObject(item);
    }
    /**
     * An ItemDimensionEntryInfo argument selects the item overload above because it is more
     * specific. Any other object is treated as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ItemDimensionEntryInfo item)
    {
        return super.indexOf(item);
    }
}
