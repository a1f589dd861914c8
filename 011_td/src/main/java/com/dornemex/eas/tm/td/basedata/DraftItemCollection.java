/*
 * Typed list of DraftItemInfo objects. Every method narrows the parameter or return type and
 * delegates to the matching AbstractObjectCollection member, which stores the items.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DraftItemCollection extends AbstractObjectCollection 
{
    public DraftItemCollection()
    {
        // The element class passed here must match the cast in both get overloads.
        super(DraftItemInfo.class);
    }
    public boolean add(DraftItemInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DraftItemCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DraftItemInfo item)
    {
        return removeObject(item);
    }
    public DraftItemInfo get(int index)
    {
        return(DraftItemInfo)getObject(index);
    }
    /**
     * Looks up by key, not index. An int argument binds to get(int) instead.
     */
    public DraftItemInfo get(Object key)
    {
        return(DraftItemInfo)getObject(key);
    }
    public void set(int index, DraftItemInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DraftItemInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(DraftItemInfo item)
    {
        return super.indexOf(item);
    }
}
