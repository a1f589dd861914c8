/*
 * Typed list of WarnGroupInfo on top of AbstractObjectCollection. The constructor pins the element
 * class, and every method delegates to the untyped base operation, casting read results back to
 * WarnGroupInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class WarnGroupCollection extends AbstractObjectCollection
{
    public WarnGroupCollection()
    {
        super(WarnGroupInfo.class);
    }
    public boolean add(WarnGroupInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(WarnGroupCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(WarnGroupInfo item)
    {
        return removeObject(item);
    }
    public WarnGroupInfo get(int index)
    {
        return (WarnGroupInfo)getObject(index);
    }
    /**
     * An int argument picks get(int), but an Integer picks this key overload, because overloads
     * that need no unboxing are tried first.
     */
    public WarnGroupInfo get(Object key)
    {
        return (WarnGroupInfo)getObject(key);
    }
    public void set(int index, WarnGroupInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(WarnGroupInfo item)
    {
        return containsObject(item);
    }
    /**
     * This overload checks keys, whereas contains(WarnGroupInfo) checks elements, so an Info held
     * in an Object variable is tested as a key.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(WarnGroupInfo item)
    {
        return super.indexOf(item);
    }
}
