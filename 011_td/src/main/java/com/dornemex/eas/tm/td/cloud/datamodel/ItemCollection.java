/*
 * Typed list of ItemInfo objects over AbstractObjectCollection; each method forwards to the base
 * class and casts its results to ItemInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ItemCollection extends AbstractObjectCollection 
{
    public ItemCollection()
    {
        // Passing ItemInfo.class fixes the element type that the base collection holds.
        super(ItemInfo.class);
    }
    public boolean add(ItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemInfo item)
    {
        return removeObject(item);
    }
    public ItemInfo get(int index)
    {
        return(ItemInfo)getObject(index);
    }
    /**
     * Looks up by key, not position: an Integer argument selects this overload rather than
     * get(int), because Java prefers a match without unboxing.
     */
    public ItemInfo get(Object key)
    {
        return(ItemInfo)getObject(key);
    }
    public void set(int index, ItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, whereas contains(ItemInfo) checks for the object itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ItemInfo item)
    {
        return super.indexOf(item);
    }
}
