/*
 * A typed collection of SpecificServiceFieldExtendsInfo objects backed by
 * AbstractObjectCollection. Adds, removes, lookups and membership tests all forward to base
 * methods, with reads cast back to the element type.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class SpecificServiceFieldExtendsCollection extends AbstractObjectCollection 
{
    public SpecificServiceFieldExtendsCollection()
    {
        super(SpecificServiceFieldExtendsInfo.class);
    }
    public boolean add(SpecificServiceFieldExtendsInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(SpecificServiceFieldExtendsCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(SpecificServiceFieldExtendsInfo item)
    {
        return removeObject(item);
    }
    public SpecificServiceFieldExtendsInfo get(int index)
    {
        // There are two get overloads: an int picks by position and any other object is treated as
        // a key. So get(0) and get(Integer.valueOf(0)) call different methods.
        return(SpecificServiceFieldExtendsInfo)getObject(index);
    }
    public SpecificServiceFieldExtendsInfo get(Object key)
    {
        return(SpecificServiceFieldExtendsInfo)getObject(key);
    }
    public void set(int index, SpecificServiceFieldExtendsInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(SpecificServiceFieldExtendsInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(SpecificServiceFieldExtendsInfo item)
    {
        // Returns the item's position as found by the base class.
        return super.indexOf(item);
    }
}
