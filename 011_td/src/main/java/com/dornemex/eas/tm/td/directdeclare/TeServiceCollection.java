/*
 * Typed collection of TeServiceInfo values. Each method forwards to the generic object-collection
 * base class, casting results back to TeServiceInfo where needed.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TeServiceCollection extends AbstractObjectCollection 
{
    public TeServiceCollection()
    {
        // Fixes TeServiceInfo as the element class; the casts in both get methods rely on this.
        super(TeServiceInfo.class);
    }
    public boolean add(TeServiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TeServiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TeServiceInfo item)
    {
        return removeObject(item);
    }
    public TeServiceInfo get(int index)
    {
        return(TeServiceInfo)getObject(index);
    }
    public TeServiceInfo get(Object key)
    {
        // Lookup by key rather than by position; the cast assumes the stored value is a
        // TeServiceInfo.
        return(TeServiceInfo)getObject(key);
    }
    public void set(int index, TeServiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TeServiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // Tests for a key, whereas contains(TeServiceInfo) tests for an element.
        return containsKey(key);
    }
    public int indexOf(TeServiceInfo item)
    {
        return super.indexOf(item);
    }
}
