/*
 * Typed wrapper around AbstractObjectCollection for collect-unit entries: each method passes
 * through to the untyped base operation and casts where needed, so callers get
 * CollectUnitEntryInfo without casting.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CollectUnitEntryCollection extends AbstractObjectCollection 
{
    public CollectUnitEntryCollection()
    {
        super(CollectUnitEntryInfo.class);
    }
    public boolean add(CollectUnitEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(CollectUnitEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(CollectUnitEntryInfo item)
    {
        return removeObject(item);
    }
    public CollectUnitEntryInfo get(int index)
    {
        return(CollectUnitEntryInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position. Likewise, contains(Object) checks keys while
     * contains(CollectUnitEntryInfo) checks the object itself, so the overload chosen by the
     * argument's static type changes the meaning.
     */
    public CollectUnitEntryInfo get(Object key)
    {
        return(CollectUnitEntryInfo)getObject(key);
    }
    public void set(int index, CollectUnitEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CollectUnitEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CollectUnitEntryInfo item)
    {
        return super.indexOf(item);
    }
}
