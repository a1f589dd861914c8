/*
 * Typed collection of BSCInfo on top of AbstractObjectCollection; reads cast the stored object
 * back to BSCInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BSCCollection extends AbstractObjectCollection
{
    public BSCCollection()
    {
        super(BSCInfo.class);
    }
    public boolean add(BSCInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(BSCCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(BSCInfo item)
    {
        return removeObject(item);
    }
    public BSCInfo get(int index)
    {
        return (BSCInfo)getObject(index);
    }
    public BSCInfo get(Object key)
    {
        // Looks up by key; get(Integer.valueOf(1)) binds here, not to get(int).
        return (BSCInfo)getObject(key);
    }
    public void set(int index, BSCInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(BSCInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        // A BSCInfo whose static type is Object is routed here and checked as a key.
        return containsKey(key);
    }
    public int indexOf(BSCInfo item)
    {
        // The super prefix keeps the call from binding back to this overload and recursing.
        return super.indexOf(item);
    }
}
