/*
 * Type-safe list of LocalServiceInfo objects built on AbstractObjectCollection; each method
 * forwards to the untyped base operation and casts results back to LocalServiceInfo.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class LocalServiceCollection extends AbstractObjectCollection 
{
    public LocalServiceCollection()
    {
        super(LocalServiceInfo.class);
    }
    public boolean add(LocalServiceInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(LocalServiceCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(LocalServiceInfo item)
    {
        return removeObject(item);
    }
    public LocalServiceInfo get(int index)
    {
        return(LocalServiceInfo)getObject(index);
    }
    /**
     * An Integer argument binds to this key lookup, not to get(int), because Java prefers
     * subtyping over unboxing. Likewise, contains(Object) checks for a key, while
     * contains(LocalServiceInfo) checks for an item.
     */
    public LocalServiceInfo get(Object key)
    {
        return(LocalServiceInfo)getObject(key);
    }
    public void set(int index, LocalServiceInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(LocalServiceInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(LocalServiceInfo item)
    {
        return super.indexOf(item);
    }
}
