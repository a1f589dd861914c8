/*
 * Typed list of DetailItemDataEntryInfo cells used as the entries of DetailItemDataInfo; every
 * method forwards to AbstractObjectCollection and casts results back to the entry type.
 */
package com.dornemex.eas.tm.td.structure;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DetailItemDataEntryCollection extends AbstractObjectCollection 
{
    public DetailItemDataEntryCollection()
    {
        // The element class given here is the one the base collection is built for.
        super(DetailItemDataEntryInfo.class);
    }
    public boolean add(DetailItemDataEntryInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(DetailItemDataEntryCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(DetailItemDataEntryInfo item)
    {
        return removeObject(item);
    }
    public DetailItemDataEntryInfo get(int index)
    {
        return(DetailItemDataEntryInfo)getObject(index);
    }
    /**
     * Finds an entry by key rather than position; a boxed Integer argument lands here, not in
     * get(int).
     */
    public DetailItemDataEntryInfo get(Object key)
    {
        return(DetailItemDataEntryInfo)getObject(key);
    }
    public void set(int index, DetailItemDataEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(DetailItemDataEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, not an element; an argument statically typed as
        // DetailItemDataEntryInfo picks the more specific contains above instead.
        return containsKey(key);
    }
    public int indexOf(DetailItemDataEntryInfo item)
    {
        return super.indexOf(item);
    }
}
