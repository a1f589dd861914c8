/*
 * Typed wrapper over AbstractObjectCollection for CheckIndexRangeEntryInfo items; each method
 * forwards to a base method and casts the result where one is returned.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CheckIndexRangeEntryCollection extends AbstractObjectCollection 
{
    public CheckIndexRangeEntryCollection()
    {
        // Hands the element class to the base collection.
        super(CheckIndexRangeEntryInfo.class);
    }
    public boolean add(CheckIndexRangeEntryInfo item)
    {
        return addObject(item);
    }
    /**
     * Accepts only another CheckIndexRangeEntryCollection, so collections of other Info types
     * cannot be merged in through this method.
     */
    public boolean addCollection(CheckIndexRangeEntryCollection item)
    {
    	return addObjectCollection(item);
    }
    public boolean remove(CheckIndexRangeEntryInfo item)
    {
        return removeObject(item);
    }
    public CheckIndexRangeEntryInfo get(int index)
    {
        return(CheckIndexRangeEntryInfo)getObject(index);
    }
    public CheckIndexRangeEntryInfo get(Object key)
    {
        return(CheckIndexRangeEntryInfo)getObject(key);
    }
    public void set(int index, CheckIndexRangeEntryInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(CheckIndexRangeEntryInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(CheckIndexRangeEntryInfo item)
    {
        // The super prefix stops the call from binding to this same method and recursing.
        return super.indexOf(item);
    }
}
