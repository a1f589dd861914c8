/*
 * Holds a typed list of PrivateFieldSchemeInfo objects on top of the generic BOS object
 * collection. Each method forwards to the inherited operation and casts or narrows the types, so
 * callers work with PrivateFieldSchemeInfo instead of raw objects.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class PrivateFieldSchemeCollection extends AbstractObjectCollection 
{
    public PrivateFieldSchemeCollection()
    {
        // Passing the element class ties the base collection to PrivateFieldSchemeInfo.
        super(PrivateFieldSchemeInfo.class);
    }
    public boolean add(PrivateFieldSchemeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(PrivateFieldSchemeCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(PrivateFieldSchemeInfo item)
    {
        return removeObject(item);
    }
    public PrivateFieldSchemeInfo get(int index)
    {
        return(PrivateFieldSchemeInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position; the cast assumes that every stored element is a
     * PrivateFieldSchemeInfo.
     */
    public PrivateFieldSchemeInfo get(Object key)
    {
        return(PrivateFieldSchemeInfo)getObject(key);
    }
    public void set(int index, PrivateFieldSchemeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(PrivateFieldSchemeInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks by key, while the typed overload checks by element; the argument's static type
     * decides which one Java calls.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(PrivateFieldSchemeInfo item)
    {
        return super.indexOf(item);
    }
}
