/*
 * Typed wrapper over AbstractObjectCollection for TaxSeparationInfo bills. Each method forwards to
 * the matching untyped base operation and casts where a bill is returned.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxSeparationCollection extends AbstractObjectCollection 
{
    public TaxSeparationCollection()
    {
        // Giving the element class to the base collection fixes what it holds, and both get
        // overloads cast to it.
        super(TaxSeparationInfo.class);
    }
    public boolean add(TaxSeparationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxSeparationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TaxSeparationInfo item)
    {
        return removeObject(item);
    }
    public TaxSeparationInfo get(int index)
    {
        return(TaxSeparationInfo)getObject(index);
    }
    public TaxSeparationInfo get(Object key)
    {
        // This looks up by key; the int overload above reads by position.
        return(TaxSeparationInfo)getObject(key);
    }
    public void set(int index, TaxSeparationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxSeparationInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Checks for a key, while the overload above checks for the bill itself.
        return containsKey(key);
    }
    public int indexOf(TaxSeparationInfo item)
    {
    	// The position comes from the base class; only the parameter type is narrowed.
    	return super.indexOf(item);
    }
}
