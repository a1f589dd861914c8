/*
 * Typed collection of TePwyLogInfo values. Each method forwards to the generic object-collection
 * base class, casting results back to TePwyLogInfo where needed.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TePwyLogCollection extends AbstractObjectCollection 
{
    public TePwyLogCollection()
    {
        // Fixes TePwyLogInfo as the element class; the casts in both get methods rely on this.
        super(TePwyLogInfo.class);
    }
    public boolean add(TePwyLogInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TePwyLogCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TePwyLogInfo item)
    {
        return removeObject(item);
    }
    public TePwyLogInfo get(int index)
    {
        return(TePwyLogInfo)getObject(index);
    }
    public TePwyLogInfo get(Object key)
    {
        // Lookup by key rather than by position; the cast assumes the stored value is a
        // TePwyLogInfo.
        return(TePwyLogInfo)getObject(key);
    }
    public void set(int index, TePwyLogInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TePwyLogInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, whereas contains(TePwyLogInfo) tests for an element.
        return containsKey(key);
    }
    public int indexOf(TePwyLogInfo item)
    {
        return super.indexOf(item);
    }
}
