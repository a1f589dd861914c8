/*
 * Wraps AbstractObjectCollection with methods typed to DetailItemDataInfo so callers add, remove,
 * read and replace items without casts; each method delegates to the matching inherited operation.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DetailItemDataCollection extends AbstractObjectCollection 
{
    public DetailItemDataCollection()
    {
        // Passes the element class to the base collection.
        super(DetailItemDataInfo.class);
    }
    public boolean add(DetailItemDataInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DetailItemDataCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DetailItemDataInfo item)
    {
        return removeObject(item);
    }
    public DetailItemDataInfo get(int index)
    {
        return(DetailItemDataInfo)getObject(index);
    }
    /**
     * Looks up by key rather than position; an Integer argument such as get(Integer.valueOf(0))
     * resolves here, not to get(int), because Java prefers the overload that needs no unboxing.
     */
    public DetailItemDataInfo get(Object key)
    {
        return(DetailItemDataInfo)getObject(key);
    }
    public void set(int index, DetailItemDataInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DetailItemDataInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DetailItemDataInfo item)
    {
        return super.indexOf(item);
    }
}
