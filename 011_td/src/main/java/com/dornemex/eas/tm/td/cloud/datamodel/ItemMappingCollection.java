package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

/**
 * Typed collection of ItemMappingInfo over AbstractObjectCollection. The typed add and set keep
 * the casts in get consistent.
 */
public class ItemMappingCollection extends AbstractObjectCollection 
{
    public ItemMappingCollection()
    {
        super(ItemMappingInfo.class);
    }
    public boolean add(ItemMappingInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(ItemMappingCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(ItemMappingInfo item)
    {
        return removeObject(item);
    }
    public ItemMappingInfo get(int index)
    {
        return(ItemMappingInfo)getObject(index);
    }
    /**
     * Looks up by key, not by index. Pairs with contains(Object key).
     */
    public ItemMappingInfo get(Object key)
    {
        return(ItemMappingInfo)getObject(key);
    }
    public void set(int index, ItemMappingInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(ItemMappingInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(ItemMappingInfo item)
    {
        return super.indexOf(item);
    }
}
