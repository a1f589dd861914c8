/*
 * A typed collection of TaxControllerMacInfo built on AbstractObjectCollection. Each method
 * forwards to the matching generic base method and casts where needed, so callers add, read and
 * search TaxControllerMacInfo objects without casting themselves.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxControllerMacCollection extends AbstractObjectCollection 
{
    public TaxControllerMacCollection()
    {
        // Passes the element class to the base collection.
        super(TaxControllerMacInfo.class);
    }
    public boolean add(TaxControllerMacInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxControllerMacCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxControllerMacInfo item)
    {
        return removeObject(item);
    }
    public TaxControllerMacInfo get(int index)
    {
        return(TaxControllerMacInfo)getObject(index);
    }
    /**
     * Looks an item up by key, whereas get(int) reads by position.
     */
    public TaxControllerMacInfo get(Object key)
    {
        return(TaxControllerMacInfo)getObject(key);
    }
    public void set(int index, TaxControllerMacInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxControllerMacInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks for a key, whereas the other contains overload checks for the item itself.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxControllerMacInfo item)
    {
        return super.indexOf(item);
    }
}
